/*
 * Binding class that ButterKnife.bind uses for ActionButton. It finds tv_text, iv_drawable and
 * cl_container in the inflated view, casts the first two, and throws if any of them is missing.
 */
package com.dornero.valmerio.utils.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

public class ActionButton_ViewBinding implements Unbinder {

    public ActionButton_ViewBinding(ActionButton target, View source) {
        target.mTextView = Utils.castView(Utils.findRequiredView(source, R.id.tv_text, "field 'mTextView'"), R.id.tv_text, "field 'mTextView'", TextView.class);
        target.mImageView = Utils.castView(Utils.findRequiredView(source, R.id.iv_drawable, "field 'mImageView'"), R.id.iv_drawable, "field 'mImageView'", ImageView.class);
        // The container is kept as a plain View, so no cast is needed.
        target.mConstraintLayout = Utils.findRequiredView(source, R.id.cl_container, "field 'mConstraintLayout'");
    }

    @Override
    public void unbind() {
    }
}

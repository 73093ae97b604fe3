package com.dornero.valmerio.utils.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import binding.ButterKnifeUtils;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

/**
 * Binds the container without a type cast since it is used only as a View.
 */
public class ActionButton_ViewBinding implements Unbinder {

    public ActionButton_ViewBinding(ActionButton target, View source) {
        target.mTextView = ButterKnifeUtils.castView(ButterKnifeUtils.findView(source, R.id.tv_text, "field 'mTextView'"), R.id.tv_text, "field 'mTextView'", TextView.class);
        target.mImageView = ButterKnifeUtils.castView(ButterKnifeUtils.findView(source, R.id.iv_drawable, "field 'mImageView'"), R.id.iv_drawable, "field 'mImageView'", ImageView.class);
        target.mConstraintLayout = ButterKnifeUtils.findView(source, R.id.cl_container, "field 'mConstraintLayout'");
    }
}

/*
 * Binds SelectorView's single text field to the view with id tv_text, throwing from
 * findRequiredView or castView if that view is missing or is not a TextView.
 */
package com.dornero.valmerio.utils.ui.views;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

public class SelectorView_ViewBinding implements Unbinder {

    public SelectorView_ViewBinding(SelectorView selectorView, View view) {

        selectorView.mTvText = Utils.castView(Utils.findRequiredView(view, R.id.tv_text, "field 'mTvText'"), R.id.tv_text, "field 'mTvText'", TextView.class);
    }

    @Override
    public void unbind() {

    }
}

/*
 * Fills TabHeaderView's two view fields from the source hierarchy. findRequiredView fails if
 * either id is absent and puts the quoted field name in the error message; castView also checks
 * that the label is a TextView.
 */
package com.dornero.valmerio.home.wallet.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;

public class TabHeaderView_ViewBinding implements Unbinder {
    public TabHeaderView_ViewBinding(TabHeaderView target, View source) {
        target.mTvText = Utils.castView(Utils.findRequiredView(source, R.id.tv_text, "field 'mTvText'"), R.id.tv_text, "field 'mTvText'", TextView.class);
        target.mViewSelected = Utils.findRequiredView(source, R.id.view_selected, "field 'mViewSelected'");
    }

    @Override
    public void unbind() {
    }
}

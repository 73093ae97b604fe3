/*
 * Binds TabBadgeView's two TextView fields by looking up tv_text and tv_badge inside the given
 * view. findRequiredView throws if either id is absent, and unbind releases nothing.
 */
package com.dornero.valmerio.messages.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;

public class TabBadgeView_ViewBinding implements Unbinder {

    public TabBadgeView_ViewBinding(final TabBadgeView tabBadgeView, View view) {
        tabBadgeView.mText = Utils.castView(Utils.findRequiredView(view, R.id.tv_text, "field 'mText'"), R.id.tv_text, "field 'mText'", TextView.class);
        tabBadgeView.mBadge = Utils.castView(Utils.findRequiredView(view, R.id.tv_badge, "field 'mBadge'"), R.id.tv_badge, "field 'mBadge'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

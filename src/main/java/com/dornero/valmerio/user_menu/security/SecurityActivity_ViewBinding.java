/*
 * Connects SecurityActivity's action bar and attaches click handlers to its two option rows. The
 * rows are not stored as fields; their views are found only to receive listeners.
 */
package com.dornero.valmerio.user_menu.security;

import android.view.View;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.Utils;

/**
 * Security Panel
 */

public class SecurityActivity_ViewBinding implements Unbinder {

    /**
     * findRequiredView fails with the given description if an id is missing, so each row must
     * exist in the layout.
     */
    public SecurityActivity_ViewBinding(final SecurityActivity target, View source) {
        // ActionBar
        target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source,
                        R.id.security_activity_ValmerioActionBar, "field 'mValmerioActionBar'"),
                        R.id.security_activity_ValmerioActionBar, "field 'mValmerioActionBar'",
                ValmerioActionBar.class);

        // Each row gets its own debounced listener, which calls the matching method on the
        // activity.
        Utils.findRequiredView(source, R.id.security_activity_change_password_Layout, "method 'onClickOnChangePasswordLayout'")
                .setOnClickListener(new OnChangePasswordClickListener(target));

        Utils.findRequiredView(source, R.id.security_activity_change_pin_Layout, "method 'onClickOnChangePinLayout'")
                .setOnClickListener(new OnChangePinClickListener(target));
    }

    @Override
    public void unbind() {
    }
}

package com.dornero.valmerio.user_menu.security;

import android.view.View;

import j1.b_2;

/**
 * Sends password-row clicks to the security screen.
 */
public final class OnChangePasswordClickListener extends b_2
{
    public final SecurityActivity activity;

    public OnChangePasswordClickListener(SecurityActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a(View view)
    {
        // Opens the password-change screen on every click.
        activity.onClickOnChangePasswordLayout();
    }
}

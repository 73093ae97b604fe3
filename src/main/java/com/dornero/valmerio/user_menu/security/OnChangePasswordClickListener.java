/*
 * Sends taps on the security screen's change-password row to onClickOnChangePasswordLayout. Being
 * debounced, it ignores repeated clicks until the first one has been handled.
 */
package com.dornero.valmerio.user_menu.security;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnChangePasswordClickListener extends DebouncingOnClickListener
{
    public final SecurityActivity activity;

    public OnChangePasswordClickListener(SecurityActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view)
    {
        activity.onClickOnChangePasswordLayout();
    }
}

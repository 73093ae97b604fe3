/*
 * Sends taps on the security screen's change-PIN row to onClickOnChangePinLayout. Being debounced,
 * it ignores repeated clicks until the first one has been handled.
 */
package com.dornero.valmerio.user_menu.security;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnChangePinClickListener extends DebouncingOnClickListener
{
    public final SecurityActivity activity;

    public OnChangePinClickListener(SecurityActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view)
    {
        activity.onClickOnChangePinLayout();
    }
}

package com.dornero.valmerio.user_menu.security;

import android.view.View;

import j1.b_2;

/**
 * Sends PIN-row clicks to the security screen.
 */
public final class OnChangePinClickListener extends b_2
{
    public final SecurityActivity activity;

    public OnChangePinClickListener(SecurityActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a(View view)
    {
        // Opens the PIN-change screen on every click.
        activity.onClickOnChangePinLayout();
    }
}

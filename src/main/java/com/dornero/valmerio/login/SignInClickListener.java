/*
 * Debounced click adapter that calls the page view's onConnectClick, and is held by the sign-in
 * button for as long as it stays attached.
 */
package com.dornero.valmerio.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SignInClickListener extends DebouncingOnClickListener {
    public final SignHomePageView target;

    @Override
    public final void doClick(View v) {
        this.target.onConnectClick();
    }

    public SignInClickListener(SignHomePageView target) {
        this.target = target;
    }
}

/*
 * Debounced click adapter that forwards sign-up button taps to the page view's onSignupClick,
 * which launches the next screen.
 */
package com.dornero.valmerio.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SignUpClickListener extends DebouncingOnClickListener {
    public final SignHomePageView target;

    @Override
    public final void doClick(View v) {
        this.target.onSignupClick();
    }

    public SignUpClickListener(SignHomePageView target) {
        this.target = target;
    }
}

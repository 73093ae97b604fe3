/*
 * Debounced click adapter that forwards taps on the go-to-login text to LoginPinActivity, which
 * clears the session and opens the login screen.
 */
package com.dornero.valmerio.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GoToLoginClickListener extends DebouncingOnClickListener {
    public final LoginPinActivity target;

    @Override
    public final void doClick(View v) {
        this.target.onClickOnGoToLoginScreenTextView();
    }

    public GoToLoginClickListener(LoginPinActivity target) {
        this.target = target;
    }
}

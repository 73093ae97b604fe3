/*
 * Forwards taps on the continue button to VerifyPasswordView.onClickOnContinueButton, going
 * through ButterKnife's debouncing click listener base class.
 */
package com.dornero.valmerio.utils.ui.verification;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public final class ContinueButtonClickListener extends DebouncingOnClickListener {

    public final VerifyPasswordView view;

    public ContinueButtonClickListener(VerifyPasswordView verifyPasswordView) {
        this.view = verifyPasswordView;
    }

    @Override
    public final void doClick(View view) {
        // castParam casts the tapped view to Button and, if that fails, throws an error naming
        // onClickOnContinueButton.
        this.view.onClickOnContinueButton((Button) Utils.castParam(view, "onClickOnContinueButton", 0, "onClickOnContinueButton", 0, Button.class));
    }
}

package com.dornero.valmerio.utils.ui.verification;

import android.view.View;
import android.widget.Button;

import binding.ButterKnifeUtils;
import binding.DebouncingClickListener;

/**
 * Forwards debounced clicks to the view's continue handler.
 */
public final class ContinueButtonClickListener extends DebouncingClickListener {

    public final VerifyPasswordView view;

    public ContinueButtonClickListener(VerifyPasswordView verifyPasswordView) {
        this.view = verifyPasswordView;
    }

    @Override
    public final void doClick(View view) {
        // The clicked view is cast to Button, so it must be a Button or the cast fails.
        this.view.onClickOnContinueButton((Button) ButterKnifeUtils.castParam(view, "onClickOnContinueButton", Button.class));
    }
}

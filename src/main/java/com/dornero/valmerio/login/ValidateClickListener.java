/*
 * Debounced click adapter that forwards validate button taps to RecoverPasswordActivity, which
 * checks the email and may start the recovery request.
 */
package com.dornero.valmerio.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ValidateClickListener extends DebouncingOnClickListener {
    public final RecoverPasswordActivity target;

    @Override
    public final void doClick(View v) {
        this.target.onClickOnValidateButton();
    }

    public ValidateClickListener(RecoverPasswordActivity target) {
        this.target = target;
    }
}

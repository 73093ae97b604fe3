package com.dornero.valmerio.login;

import android.view.View;

import binding.DebouncingClickListener;

public final class ValidateClickListener extends DebouncingClickListener {
    public final RecoverPasswordActivity target;

    @Override
    public final void doClick(View v) {
        this.target.onClickOnValidateButton();
    }

    public ValidateClickListener(RecoverPasswordActivity target) {
        this.target = target;
    }
}

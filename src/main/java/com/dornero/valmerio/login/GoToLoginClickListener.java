package com.dornero.valmerio.login;

import android.view.View;

import binding.DebouncingClickListener;

public final class GoToLoginClickListener extends DebouncingClickListener {
    public final LoginPinActivity target;

    @Override
    public final void doClick(View v) {
        this.target.onClickOnGoToLoginScreenTextView();
    }

    public GoToLoginClickListener(LoginPinActivity target) {
        this.target = target;
    }
}

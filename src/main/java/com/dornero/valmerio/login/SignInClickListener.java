package com.dornero.valmerio.login;

import android.view.View;

import binding.DebouncingClickListener;

public final class SignInClickListener extends DebouncingClickListener {
    public final SignHomePageView target;

    @Override
    public final void doClick(View v) {
        this.target.onConnectClick();
    }

    public SignInClickListener(SignHomePageView target) {
        this.target = target;
    }
}

package com.dornero.valmerio.user_menu.security;

import android.view.View;

import j1.b_2;

/**
 * Sends confirm-button clicks to the activity's handler.
 */
public final class OnConfirmClickListener extends b_2 {
    public final ChangePasswordActivity activity;

    public OnConfirmClickListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        // Runs the full password-change request on every click.
        activity.onClickOnConfirmButton();
    }
}

package com.dornero.valmerio.signup.managers;

import android.view.View;
import android.widget.Button;

import j1.b_2;
import j1.c_2;

/**
 * Forwards continue clicks to the manager, converting the clicked view to the Button the handler
 * expects.
 */
public final class EmailPasswordStepViewManager_ViewBinding$ContinueClickListener extends b_2 {
    public final EmailPasswordStepViewManager manager;

    public EmailPasswordStepViewManager_ViewBinding$ContinueClickListener(EmailPasswordStepViewManager emailPasswordStepViewManager) {
        this.manager = emailPasswordStepViewManager;
    }

    @Override
    public final void a(View view) {
        // The cast helper is named with the handler so a wrong view type reports which method
        // failed.
        this.manager.onClickOnContinueButton((Button) c_2.a(view, "onClickOnContinueButton", Button.class));
    }
}

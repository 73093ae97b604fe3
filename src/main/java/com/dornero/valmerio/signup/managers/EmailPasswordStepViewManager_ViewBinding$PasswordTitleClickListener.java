package com.dornero.valmerio.signup.managers;

import android.view.View;

import j1.b_2;

/**
 * Forwards password field clicks to the manager along with the clicked view.
 */
public final class EmailPasswordStepViewManager_ViewBinding$PasswordTitleClickListener extends b_2 {
    public final EmailPasswordStepViewManager manager;

    public EmailPasswordStepViewManager_ViewBinding$PasswordTitleClickListener(EmailPasswordStepViewManager emailPasswordStepViewManager) {
        this.manager = emailPasswordStepViewManager;
    }

    @Override
    public final void a(View view) {
        this.manager.onClickOnPasswordTitleTextView(view);
    }
}

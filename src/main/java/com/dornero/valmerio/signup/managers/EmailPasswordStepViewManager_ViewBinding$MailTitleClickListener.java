package com.dornero.valmerio.signup.managers;

import android.view.View;

import j1.b_2;

/**
 * Forwards email field clicks to the manager along with the clicked view.
 */
public final class EmailPasswordStepViewManager_ViewBinding$MailTitleClickListener extends b_2 {
    public final EmailPasswordStepViewManager manager;

    public EmailPasswordStepViewManager_ViewBinding$MailTitleClickListener(EmailPasswordStepViewManager emailPasswordStepViewManager) {
        this.manager = emailPasswordStepViewManager;
    }

    @Override
    public final void a(View view) {
        this.manager.onClickOnMailTitleTextView(view);
    }
}

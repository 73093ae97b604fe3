/*
 * Passes a click on the email field, with the clicked view, to
 * EmailPasswordStepViewManager.onClickOnMailTitleTextView. DebouncingOnClickListener drops repeat
 * taps that arrive in quick succession.
 */
package com.dornero.valmerio.signup.managers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EmailPasswordStepViewManager_ViewBinding$MailTitleClickListener extends DebouncingOnClickListener {
    public final EmailPasswordStepViewManager manager;

    public EmailPasswordStepViewManager_ViewBinding$MailTitleClickListener(EmailPasswordStepViewManager emailPasswordStepViewManager) {
        this.manager = emailPasswordStepViewManager;
    }

    @Override
    public final void doClick(View view) {
        this.manager.onClickOnMailTitleTextView(view);
    }
}

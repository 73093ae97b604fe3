/*
 * Passes a click on the password field, with the clicked view, to
 * EmailPasswordStepViewManager.onClickOnPasswordTitleTextView. DebouncingOnClickListener drops
 * repeat taps that arrive in quick succession.
 */
package com.dornero.valmerio.signup.managers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EmailPasswordStepViewManager_ViewBinding$PasswordTitleClickListener extends DebouncingOnClickListener {
    public final EmailPasswordStepViewManager manager;

    public EmailPasswordStepViewManager_ViewBinding$PasswordTitleClickListener(EmailPasswordStepViewManager emailPasswordStepViewManager) {
        this.manager = emailPasswordStepViewManager;
    }

    @Override
    public final void doClick(View view) {
        this.manager.onClickOnPasswordTitleTextView(view);
    }
}

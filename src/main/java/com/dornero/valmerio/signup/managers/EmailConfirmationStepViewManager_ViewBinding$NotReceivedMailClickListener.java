/*
 * Forwards a click on the resend button to
 * EmailConfirmationStepViewManager.onClickOnNotReceivedMailButton and ignores the clicked view.
 * DebouncingOnClickListener drops repeat taps that arrive in quick succession.
 */
package com.dornero.valmerio.signup.managers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EmailConfirmationStepViewManager_ViewBinding$NotReceivedMailClickListener extends DebouncingOnClickListener {
    public final EmailConfirmationStepViewManager manager;

    public EmailConfirmationStepViewManager_ViewBinding$NotReceivedMailClickListener(EmailConfirmationStepViewManager emailConfirmationStepViewManager) {
        this.manager = emailConfirmationStepViewManager;
    }

    @Override
    public final void doClick(View view) {
        this.manager.onClickOnNotReceivedMailButton();
    }
}

/*
 * Forwards a continue-button click to EmailPasswordStepViewManager.onClickOnContinueButton.
 * Utils.castParam casts the clicked view to Button and throws, naming the method, if the view is
 * of another type. DebouncingOnClickListener drops repeat taps that arrive in quick succession.
 */
package com.dornero.valmerio.signup.managers;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class EmailPasswordStepViewManager_ViewBinding$ContinueClickListener extends DebouncingOnClickListener {
    public final EmailPasswordStepViewManager manager;

    public EmailPasswordStepViewManager_ViewBinding$ContinueClickListener(EmailPasswordStepViewManager emailPasswordStepViewManager) {
        this.manager = emailPasswordStepViewManager;
    }

    @Override
    public final void doClick(View view) {
        this.manager.onClickOnContinueButton((Button) Utils.castParam(view, "onClickOnContinueButton", 0, "onClickOnContinueButton", 0, Button.class));
    }
}

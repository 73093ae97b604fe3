/*
 * Forwards an accept-button click, with the clicked view, to
 * GeneralConditionsStepViewManager.onClickOnAcceptButton. DebouncingOnClickListener drops repeat
 * taps that arrive in quick succession.
 */
package com.dornero.valmerio.signup.managers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GeneralConditionsStepViewManager_ViewBinding$AcceptClickListener extends DebouncingOnClickListener {
    public final GeneralConditionsStepViewManager manager;

    public GeneralConditionsStepViewManager_ViewBinding$AcceptClickListener(GeneralConditionsStepViewManager generalConditionsStepViewManager) {
        this.manager = generalConditionsStepViewManager;
    }

    @Override
    public final void doClick(View view) {
        this.manager.onClickOnAcceptButton(view);
    }
}

package com.dornero.valmerio.signup.managers;

import android.view.View;

import j1.b_2;

/**
 * Forwards accept button clicks to the manager along with the clicked view.
 */
public final class GeneralConditionsStepViewManager_ViewBinding$AcceptClickListener extends b_2 {
    public final GeneralConditionsStepViewManager manager;

    public GeneralConditionsStepViewManager_ViewBinding$AcceptClickListener(GeneralConditionsStepViewManager generalConditionsStepViewManager) {
        this.manager = generalConditionsStepViewManager;
    }

    @Override
    public final void a(View view) {
        this.manager.onClickOnAcceptButton(view);
    }
}

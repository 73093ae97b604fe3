package com.dornero.valmerio.signup.managers;

import android.view.View;

import j1.b_2;

/**
 * Forwards refuse button clicks to the manager; the clicked view is not passed on.
 */
public final class GeneralConditionsStepViewManager_ViewBinding$RefuseClickListener extends b_2 {
    public final GeneralConditionsStepViewManager manager;

    public GeneralConditionsStepViewManager_ViewBinding$RefuseClickListener(GeneralConditionsStepViewManager generalConditionsStepViewManager) {
        this.manager = generalConditionsStepViewManager;
    }

    @Override
    public final void a(View view) {
        this.manager.onRefuseClicked();
    }
}

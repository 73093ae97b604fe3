/*
 * Forwards a refuse-button click to GeneralConditionsStepViewManager.onRefuseClicked and ignores
 * the clicked view. DebouncingOnClickListener drops repeat taps that arrive in quick succession.
 */
package com.dornero.valmerio.signup.managers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GeneralConditionsStepViewManager_ViewBinding$RefuseClickListener extends DebouncingOnClickListener {
    public final GeneralConditionsStepViewManager manager;

    public GeneralConditionsStepViewManager_ViewBinding$RefuseClickListener(GeneralConditionsStepViewManager generalConditionsStepViewManager) {
        this.manager = generalConditionsStepViewManager;
    }

    @Override
    public final void doClick(View view) {
        this.manager.onRefuseClicked();
    }
}

/*
 * Forwards a click on the start button to onClickOnPresentationStartButton, which moves the
 * activity from step 1 to the form at step 2.
 */
package com.dornero.valmerio.user_menu.financing;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PresentationStartClickListener extends DebouncingOnClickListener {
	public final AutoFinancingSimulationActivity activity;

	public PresentationStartClickListener(AutoFinancingSimulationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void doClick(View view) {
		activity.onClickOnPresentationStartButton();
	}
}

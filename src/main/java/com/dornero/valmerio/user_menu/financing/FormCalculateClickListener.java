/*
 * Forwards a click on the calculate button to onClickOnFormCalculateButton, through ButterKnife's
 * debouncing base listener, which drops clicks that come too close together.
 */
package com.dornero.valmerio.user_menu.financing;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FormCalculateClickListener extends DebouncingOnClickListener {
	public final AutoFinancingSimulationActivity activity;

	public FormCalculateClickListener(AutoFinancingSimulationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void doClick(View view) {
		activity.onClickOnFormCalculateButton();
	}
}

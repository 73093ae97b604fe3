/*
 * Forwards a click on the return-home button to onClickOnReturnToHomeButton, which starts the home
 * activity, with debouncing from ButterKnife's base listener.
 */
package com.dornero.valmerio.user_menu.financing;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ReturnHomeClickListener extends DebouncingOnClickListener {
	public final AutoFinancingSimulationActivity activity;

	public ReturnHomeClickListener(AutoFinancingSimulationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void doClick(View view) {
		activity.onClickOnReturnToHomeButton();
	}
}

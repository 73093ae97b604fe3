/*
 * Forwards a click on the make-lending button to onClickOnMakeLendingButton, with ButterKnife's
 * debouncing base listener ignoring clicks that come too quickly after one another.
 */
package com.dornero.valmerio.user_menu.financing;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MakeLendingClickListener extends DebouncingOnClickListener {
	public final AutoFinancingSimulationActivity activity;

	public MakeLendingClickListener(AutoFinancingSimulationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void doClick(View view) {
		activity.onClickOnMakeLendingButton();
	}
}

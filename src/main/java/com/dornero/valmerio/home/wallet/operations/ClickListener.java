/*
 * Forwards taps to the item view's onClicked handler; ButterKnife's DebouncingOnClickListener
 * drops further clicks that arrive before it re-enables.
 */
package com.dornero.valmerio.home.wallet.operations;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClickListener extends DebouncingOnClickListener {
	public final OperationListItemView itemView;

	public ClickListener(OperationListItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public final void doClick(View view) {
		itemView.onClicked();
	}
}

package com.dornero.valmerio.home.transfer.ui;

import android.view.View;

import butterknife.internal.DebouncingClickListener;

/**
 * Debounced tap on a recipient row, forwarded to onClicked.
 */
public final class ClickListener extends DebouncingClickListener {
  public final BeneficiaryListItemView target;

  public ClickListener(BeneficiaryListItemView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClicked();
  }
}

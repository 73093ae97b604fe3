/*
 * Forwards debounced taps on a beneficiary row's clickable area to that row's onClicked. It keeps
 * the row it was built for.
 */
package com.dornero.valmerio.home.transfer.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ClickListener extends DebouncingOnClickListener {
  public final BeneficiaryListItemView target;

  public ClickListener(BeneficiaryListItemView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClicked();
  }
}

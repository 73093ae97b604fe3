/*
 * Sends debounced taps on the beneficiary tab to BeneficiaryView's onBeneficiaryTabClicked, which
 * ignores the tap if that tab is already selected.
 */
package com.dornero.valmerio.home.transfer.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BeneficiaryTabClickListener extends DebouncingOnClickListener {
  public final BeneficiaryView target;

  public BeneficiaryTabClickListener(BeneficiaryView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onBeneficiaryTabClicked();
  }
}

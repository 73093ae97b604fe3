/*
 * Sends debounced taps on the add-beneficiary button to BeneficiaryView's onAddBeneficiaryClicked,
 * which starts the add-recipient screen for a result.
 */
package com.dornero.valmerio.home.transfer.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddBeneficiaryClickListener extends DebouncingOnClickListener {
  public final BeneficiaryView target;

  public AddBeneficiaryClickListener(BeneficiaryView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onAddBeneficiaryClicked();
  }
}

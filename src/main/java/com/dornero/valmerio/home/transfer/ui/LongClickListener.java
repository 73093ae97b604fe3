/*
 * Passes long presses on a beneficiary row to onLongClicked and returns its result, which tells
 * Android whether the press was consumed.
 */
package com.dornero.valmerio.home.transfer.ui;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
  public final BeneficiaryListItemView target;

  public LongClickListener(BeneficiaryListItemView target) {
    this.target = target;
  }

  @Override
  public final boolean onLongClick(View view) {
    return target.onLongClicked();
  }
}

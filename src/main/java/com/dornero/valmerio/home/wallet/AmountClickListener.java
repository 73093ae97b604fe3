/*
 * Relays a click on the wallet's amount text to WalletHomeView.onClickOnAmountNumberTextView,
 * after the debouncing done by its ButterKnife base class.
 */
package com.dornero.valmerio.home.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AmountClickListener extends DebouncingOnClickListener {
  public final WalletHomeView target;

  public AmountClickListener(WalletHomeView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClickOnAmountNumberTextView();
  }
}

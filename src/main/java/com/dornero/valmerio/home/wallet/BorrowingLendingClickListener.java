/*
 * Relays a click on the wallet's euro floating action button to
 * WalletHomeView.onBorrowingLendingClicked, passing the clicked view, after its base class's
 * debouncing.
 */
package com.dornero.valmerio.home.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BorrowingLendingClickListener extends DebouncingOnClickListener {
  public final WalletHomeView target;

  public BorrowingLendingClickListener(WalletHomeView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onBorrowingLendingClicked(view);
  }
}

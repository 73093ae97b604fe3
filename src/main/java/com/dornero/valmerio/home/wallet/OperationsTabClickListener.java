/*
 * Relays a click on the operations tab header to WalletHomeView.onOperationsTabClicked, which
 * takes no view, after the debouncing done by its ButterKnife base class.
 */
package com.dornero.valmerio.home.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OperationsTabClickListener extends DebouncingOnClickListener {
  public final WalletHomeView target;

  public OperationsTabClickListener(WalletHomeView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onOperationsTabClicked();
  }
}

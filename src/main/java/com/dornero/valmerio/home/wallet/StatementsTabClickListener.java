/*
 * Relays a click on the statements tab header to WalletHomeView.onStatementsTabClicked, which
 * takes no view, after its ButterKnife base class's debouncing.
 */
package com.dornero.valmerio.home.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class StatementsTabClickListener extends DebouncingOnClickListener {
  public final WalletHomeView target;

  public StatementsTabClickListener(WalletHomeView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onStatementsTabClicked();
  }
}

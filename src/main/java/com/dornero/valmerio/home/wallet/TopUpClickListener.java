/*
 * Relays a click on the top-up icon to WalletHomeView.onTopUpClicked, passing the clicked view,
 * after its ButterKnife base class's debouncing.
 */
package com.dornero.valmerio.home.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TopUpClickListener extends DebouncingOnClickListener {
  public final WalletHomeView target;

  public TopUpClickListener(WalletHomeView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onTopUpClicked(view);
  }
}

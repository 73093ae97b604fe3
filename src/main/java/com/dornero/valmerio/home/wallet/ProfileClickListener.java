/*
 * Relays a click on the toolbar profile icon to WalletHomeView.onProfileClicked, passing the
 * clicked view, after its ButterKnife base class's debouncing.
 */
package com.dornero.valmerio.home.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ProfileClickListener extends DebouncingOnClickListener {
  public final WalletHomeView target;

  public ProfileClickListener(WalletHomeView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onProfileClicked(view);
  }
}

/*
 * Relays a click on the toolbar notifications icon to WalletHomeView.onNotificationsClicked,
 * passing the clicked view, after the debouncing done by its ButterKnife base class.
 */
package com.dornero.valmerio.home.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NotificationsClickListener extends DebouncingOnClickListener {
  public final WalletHomeView target;

  public NotificationsClickListener(WalletHomeView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onNotificationsClicked(view);
  }
}

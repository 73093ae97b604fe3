package com.dornero.valmerio.home.transfer.views;

import android.view.View;

import butterknife.internal.DebouncingClickListener;

/**
 * Debounced, so a quick double tap does not open the invite screen twice.
 */
public final class InviteFriendsClickListener extends DebouncingClickListener {
  public final BeneficiaryView target;

  public InviteFriendsClickListener(BeneficiaryView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onInviteFriendsClicked();
  }
}

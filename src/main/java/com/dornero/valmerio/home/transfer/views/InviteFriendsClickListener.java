/*
 * Sends debounced taps on the invite button to BeneficiaryView's onInviteFriendsClicked, which
 * hands off to ActivityNavigator.inviteFriends.
 */
package com.dornero.valmerio.home.transfer.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class InviteFriendsClickListener extends DebouncingOnClickListener {
  public final BeneficiaryView target;

  public InviteFriendsClickListener(BeneficiaryView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onInviteFriendsClicked();
  }
}

/*
 * Sends debounced taps on the sync-contacts button to BeneficiaryView's onSyncContactsClicked,
 * which requests the permission, shows stored contacts or reads the phone book.
 */
package com.dornero.valmerio.home.transfer.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SyncContactsClickListener extends DebouncingOnClickListener {
  public final BeneficiaryView target;

  public SyncContactsClickListener(BeneficiaryView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onSyncContactsClicked();
  }
}

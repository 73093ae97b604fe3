/*
 * Sends debounced taps on the contacts tab to BeneficiaryView's onContactsTabClicked, which does
 * nothing if that tab is already selected.
 */
package com.dornero.valmerio.home.transfer.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ContactsTabClickListener extends DebouncingOnClickListener {
  public final BeneficiaryView target;

  public ContactsTabClickListener(BeneficiaryView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onContactsTabClicked();
  }
}

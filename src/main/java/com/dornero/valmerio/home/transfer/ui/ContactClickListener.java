/*
 * Forwards debounced taps on a contact row's clickable area to that row's onClicked. It keeps a
 * reference to the row.
 */
package com.dornero.valmerio.home.transfer.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ContactClickListener extends DebouncingOnClickListener {
  public final ContactListItemView target;

  public ContactClickListener(ContactListItemView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClicked();
  }
}

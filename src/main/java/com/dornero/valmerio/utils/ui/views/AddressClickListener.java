/*
 * Forwards a click on the address view to the owning UserDetailsInfoView's onClickOnAddress, once
 * the debouncing base class has let the click through.
 */
package com.dornero.valmerio.utils.ui.views;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

public final class AddressClickListener extends DebouncingOnClickListener {

  public final UserDetailsInfoView target;

  public AddressClickListener(UserDetailsInfoView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClickOnAddress();
  }
}

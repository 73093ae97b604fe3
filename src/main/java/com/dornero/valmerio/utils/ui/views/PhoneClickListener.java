/*
 * Forwards a click on the phone view to the owning UserDetailsInfoView's onClickOnPhone, once the
 * debouncing base class has let the click through.
 */
package com.dornero.valmerio.utils.ui.views;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

public final class PhoneClickListener extends DebouncingOnClickListener {

  public final UserDetailsInfoView target;

  public PhoneClickListener(UserDetailsInfoView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClickOnPhone();
  }
}

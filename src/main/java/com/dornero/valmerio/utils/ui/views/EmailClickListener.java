/*
 * Forwards a click on the email view to the owning UserDetailsInfoView's onClickOnEmail, once the
 * debouncing base class has let the click through.
 */
package com.dornero.valmerio.utils.ui.views;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

public final class EmailClickListener extends DebouncingOnClickListener {

  public final UserDetailsInfoView target;

  public EmailClickListener(UserDetailsInfoView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClickOnEmail();
  }
}

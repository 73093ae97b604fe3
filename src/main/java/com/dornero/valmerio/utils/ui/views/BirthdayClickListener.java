/*
 * Forwards a click on the birthday field to the owning UserDetailsInfoView's
 * onClickOnBirthdayEditText, once the debouncing base class has let the click through.
 */
package com.dornero.valmerio.utils.ui.views;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

public final class BirthdayClickListener extends DebouncingOnClickListener {

  public final UserDetailsInfoView target;

  public BirthdayClickListener(UserDetailsInfoView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClickOnBirthdayEditText();
  }
}

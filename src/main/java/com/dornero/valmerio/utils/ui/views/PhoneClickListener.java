package com.dornero.valmerio.utils.ui.views;

import android.view.View;

/**
 * Forwards a click on the phone field to the target view.
 */
public final class PhoneClickListener extends j1.b_2 {

  public final UserDetailsInfoView target;

  public PhoneClickListener(UserDetailsInfoView target) {
    this.target = target;
  }

  @Override
  public final void a(View view) {
    target.onClickOnPhone();
  }
}

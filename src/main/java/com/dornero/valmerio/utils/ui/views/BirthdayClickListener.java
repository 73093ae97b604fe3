package com.dornero.valmerio.utils.ui.views;

import android.view.View;

/**
 * Forwards a click on the birthday field to the target view.
 */
public final class BirthdayClickListener extends j1.b_2 {

  public final UserDetailsInfoView target;

  public BirthdayClickListener(UserDetailsInfoView target) {
    this.target = target;
  }

  @Override
  public final void a(View view) {
    target.onClickOnBirthdayEditText();
  }
}

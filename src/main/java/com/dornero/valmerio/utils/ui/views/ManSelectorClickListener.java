package com.dornero.valmerio.utils.ui.views;

import android.view.View;

/**
 * Forwards a click on the man selector, cast to SelectorView, to the target.
 */
public final class ManSelectorClickListener extends j1.b_2 {

  public final UserDetailsInfoView target;

  public ManSelectorClickListener(UserDetailsInfoView target) {
    this.target = target;
  }

  @Override
  public final void a(View view) {
    SelectorView selectorView = (SelectorView) j1.c_2.a(view, "onClickOnmManSelectorView", SelectorView.class);
    target.onClickOnmManSelectorView(selectorView);
  }
}

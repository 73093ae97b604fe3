package com.dornero.valmerio.utils.ui.views;

import android.view.View;

/**
 * Forwards a click on the woman selector, cast to SelectorView, to the target.
 */
public final class WomanSelectorClickListener extends j1.b_2 {

  public final UserDetailsInfoView target;

  public WomanSelectorClickListener(UserDetailsInfoView target) {
    this.target = target;
  }

  @Override
  public final void a(View view) {
    SelectorView selectorView = (SelectorView) j1.c_2.a(view, "onClickOnmWomanSelectorView", SelectorView.class);
    target.onClickOnmWomanSelectorView(selectorView);
  }
}

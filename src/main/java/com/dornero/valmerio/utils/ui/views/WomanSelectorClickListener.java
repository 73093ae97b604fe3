/*
 * Passes a click on the woman selector to UserDetailsInfoView's onClickOnmWomanSelectorView,
 * handing over the clicked view typed as a SelectorView.
 */
package com.dornero.valmerio.utils.ui.views;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;

public final class WomanSelectorClickListener extends DebouncingOnClickListener {

  public final UserDetailsInfoView target;

  public WomanSelectorClickListener(UserDetailsInfoView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    // castParam checks that the clicked view is a SelectorView and fails with an error naming
    // onClickOnmWomanSelectorView if it is not.
    SelectorView selectorView = (SelectorView) Utils.castParam(view, "onClickOnmWomanSelectorView", 0, "onClickOnmWomanSelectorView", 0, SelectorView.class);
    target.onClickOnmWomanSelectorView(selectorView);
  }
}

/*
 * Passes a click on the man selector to UserDetailsInfoView's onClickOnmManSelectorView, handing
 * over the clicked view typed as a SelectorView.
 */
package com.dornero.valmerio.utils.ui.views;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;

public final class ManSelectorClickListener extends DebouncingOnClickListener {

  public final UserDetailsInfoView target;

  public ManSelectorClickListener(UserDetailsInfoView target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    // castParam checks that the clicked view is a SelectorView and fails with an error naming
    // onClickOnmManSelectorView if it is not.
    SelectorView selectorView = (SelectorView) Utils.castParam(view, "onClickOnmManSelectorView", 0, "onClickOnmManSelectorView", 0, SelectorView.class);
    target.onClickOnmManSelectorView(selectorView);
  }
}

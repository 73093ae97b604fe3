/*
 * Forwards debounced clicks from its view to TopUpActivity.onClickOnRibInformationTextView;
 * TopUpActivity_ViewBinding attaches it to the rib information text view.
 */
package com.dornero.valmerio.top_up;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RibClickListener extends DebouncingOnClickListener {
  private final TopUpActivity activity;

  public RibClickListener(TopUpActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickOnRibInformationTextView();
  }
}

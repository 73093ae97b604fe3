/*
 * Forwards debounced clicks, with the clicked view, to TopUpActivity.onClickOnValidateButton;
 * TopUpActivity_ViewBinding attaches it to the validate button.
 */
package com.dornero.valmerio.top_up;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ValidateClickListener extends DebouncingOnClickListener {
  private final TopUpActivity activity;

  public ValidateClickListener(TopUpActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickOnValidateButton(view);
  }
}

package com.dornero.valmerio.top_up;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Debounced bridge to onClickOnValidateButton.
 */
public final class ValidateClickListener extends DebouncingClickListener {
  private final TopUpActivity activity;

  public ValidateClickListener(TopUpActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDebouncedClick(View view) {
    activity.onClickOnValidateButton(view);
  }
}

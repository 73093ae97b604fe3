package com.dornero.valmerio.top_up;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Debounced bridge to onClickOnRibInformationTextView.
 */
public final class RibClickListener extends DebouncingClickListener {
  private final TopUpActivity activity;

  public RibClickListener(TopUpActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDebouncedClick(View view) {
    activity.onClickOnRibInformationTextView();
  }
}

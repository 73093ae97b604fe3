package com.dornero.valmerio.lendings.create;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * An implementation of {@link DebouncingClickListener} that dispatches the click event to the
 * {@code onSeeLendingsClicked} method of {@link ConfirmLendingActivity}.
 */
public final class SeeLendingsClickListener extends DebouncingClickListener {
  /**
   * Forwards a debounced click on the see-lendings button to the activity.
   */
  public final ConfirmLendingActivity activity;

  public SeeLendingsClickListener(ConfirmLendingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDebouncedClick(View view) {
    activity.onSeeLendingsClicked();
  }
}

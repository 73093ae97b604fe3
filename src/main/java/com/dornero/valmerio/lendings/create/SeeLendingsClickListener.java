package com.dornero.valmerio.lendings.create;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * An implementation of {@link DebouncingOnClickListener} that dispatches the click event to the
 * {@code onSeeLendingsClicked} method of {@link ConfirmLendingActivity}.
 */
public final class SeeLendingsClickListener extends DebouncingOnClickListener {
  /**
   * Forwards a debounced click on the see-lendings button to the activity.
   */
  public final ConfirmLendingActivity activity;

  public SeeLendingsClickListener(ConfirmLendingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onSeeLendingsClicked();
  }
}

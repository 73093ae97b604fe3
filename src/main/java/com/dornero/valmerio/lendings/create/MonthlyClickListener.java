package com.dornero.valmerio.lendings.create;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * An implementation of {@link DebouncingClickListener} that dispatches the click event to the
 * {@code onClickOnRefundMonthlyTextView} method of {@link CreateLendingActivity}.
 */
public final class MonthlyClickListener extends DebouncingClickListener {
  /**
   * Forwards a debounced click on the monthly refund button, passing the clicked view along.
   */
  public final CreateLendingActivity activity;

  public MonthlyClickListener(CreateLendingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDebouncedClick(View view) {
    activity.onClickOnRefundMonthlyTextView(view);
  }
}

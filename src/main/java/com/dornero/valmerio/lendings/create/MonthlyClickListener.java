package com.dornero.valmerio.lendings.create;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * An implementation of {@link DebouncingOnClickListener} that dispatches the click event to the
 * {@code onClickOnRefundMonthlyTextView} method of {@link CreateLendingActivity}.
 */
public final class MonthlyClickListener extends DebouncingOnClickListener {
  /**
   * Forwards a debounced click on the monthly refund button, passing the clicked view along.
   */
  public final CreateLendingActivity activity;

  public MonthlyClickListener(CreateLendingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickOnRefundMonthlyTextView(view);
  }
}

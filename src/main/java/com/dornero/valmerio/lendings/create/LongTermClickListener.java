package com.dornero.valmerio.lendings.create;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * An implementation of {@link DebouncingClickListener} that dispatches the click event to the
 * {@code onClickOnRefundLongTermTextView} method of {@link CreateLendingActivity}.
 */
public final class LongTermClickListener extends DebouncingClickListener {
  /**
   * Forwards a debounced click on the long-term refund button, passing the clicked view along.
   */
  public final CreateLendingActivity activity;

  public LongTermClickListener(CreateLendingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDebouncedClick(View view) {
    activity.onClickOnRefundLongTermTextView(view);
  }
}

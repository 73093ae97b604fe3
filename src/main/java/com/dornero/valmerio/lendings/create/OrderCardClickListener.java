package com.dornero.valmerio.lendings.create;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * An implementation of {@link DebouncingClickListener} that dispatches the click event to the
 * {@code onOrderCardClicked} method of {@link ConfirmLendingActivity}.
 */
public final class OrderCardClickListener extends DebouncingClickListener {
  /**
   * Forwards a debounced click on the order-card button to the activity.
   */
  public final ConfirmLendingActivity activity;

  public OrderCardClickListener(ConfirmLendingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDebouncedClick(View view) {
    activity.onOrderCardClicked();
  }
}

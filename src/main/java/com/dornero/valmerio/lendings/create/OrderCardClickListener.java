package com.dornero.valmerio.lendings.create;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * An implementation of {@link DebouncingOnClickListener} that dispatches the click event to the
 * {@code onOrderCardClicked} method of {@link ConfirmLendingActivity}.
 */
public final class OrderCardClickListener extends DebouncingOnClickListener {
  /**
   * Forwards a debounced click on the order-card button to the activity.
   */
  public final ConfirmLendingActivity activity;

  public OrderCardClickListener(ConfirmLendingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onOrderCardClicked();
  }
}

/*
 * A debounced click handler that forwards clicks on the secondary button to the view's
 * onClickOnSecondaryButton and ignores the clicked View.
 */
package com.dornero.valmerio.utils.ui.payment.def;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SecondaryButtonClickListener extends DebouncingOnClickListener {
  public final PaymentDefaultRegularizationView view;

  public SecondaryButtonClickListener(PaymentDefaultRegularizationView view) {
    this.view = view;
  }

  @Override
  public final void doClick(View v) {
    view.onClickOnSecondaryButton();
  }
}

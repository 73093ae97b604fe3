package com.dornero.valmerio.lendings.create;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * An implementation of {@link DebouncingOnClickListener} that dispatches the click event to the
 * {@code onClickOnValidateButton} method of {@link CreateLendingActivity}.
 */
public final class ValidateClickListener extends DebouncingOnClickListener {
  /**
   * Forwards a debounced click on validate to the activity; the view itself is not passed on.
   */
  public final CreateLendingActivity activity;

  public ValidateClickListener(CreateLendingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClickOnValidateButton();
  }
}

/*
 * A debounced click handler that forwards action-bar end-text clicks to
 * onClickOnEndTextValmerioActionBar and ignores the clicked View.
 */
package com.dornero.valmerio.utils.ui.ratings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EndTextClickListener extends DebouncingOnClickListener {
  public final UserRatingsResumeActivity activity;

  public EndTextClickListener(UserRatingsResumeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.onClickOnEndTextValmerioActionBar();
  }
}

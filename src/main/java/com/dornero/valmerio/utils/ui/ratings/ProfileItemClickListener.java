/*
 * A debounced click handler that forwards profile-item clicks to onClickOnUserProfileImageItem and
 * ignores the clicked View.
 */
package com.dornero.valmerio.utils.ui.ratings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ProfileItemClickListener extends DebouncingOnClickListener {
  public final UserRatingsResumeActivity activity;

  public ProfileItemClickListener(UserRatingsResumeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.onClickOnUserProfileImageItem();
  }
}

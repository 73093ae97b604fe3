/*
 * A debounced click handler for the lending item of UserRatingsResumeActivity. It ignores the
 * clicked View and holds a final reference to the activity.
 */
package com.dornero.valmerio.utils.ui.ratings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards users item clicks to onClickOnUsersItem.
 */
public final class UsersItemClickListener extends DebouncingOnClickListener {
  public final UserRatingsResumeActivity activity;

  public UsersItemClickListener(UserRatingsResumeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.onClickOnUsersItem();
  }
}

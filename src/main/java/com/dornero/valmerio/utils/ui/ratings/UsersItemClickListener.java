package com.dornero.valmerio.utils.ui.ratings;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards users item clicks; the target handler does nothing.
 */
public final class UsersItemClickListener extends DebouncingClickListener {
  public final UserRatingsResumeActivity activity;

  public UsersItemClickListener(UserRatingsResumeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.onClickOnUsersItem();
  }
}

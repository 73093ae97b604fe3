/*
 * Passes each click to UserMenuActivity.onClickOnProfileImageView; as a ButterKnife debouncing
 * listener it ignores clicks that arrive before the previous one's posted re-enable runs.
 */
package com.dornero.valmerio.user_menu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ProfileImageClickListener extends DebouncingOnClickListener {
   public final UserMenuActivity activity;

    public ProfileImageClickListener(UserMenuActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClickOnProfileImageView();
    }
}

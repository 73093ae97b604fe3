/*
 * Passes each click to UserMenuActivity.onClickOnReturnButton; the debouncing base drops clicks
 * that arrive before the previous click's posted re-enable runs.
 */
package com.dornero.valmerio.user_menu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ReturnClickListener extends DebouncingOnClickListener {
   public final UserMenuActivity activity;

    public ReturnClickListener(UserMenuActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClickOnReturnButton();
    }
}

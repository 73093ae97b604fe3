/*
 * Passes each click to UserMenuActivity.onDisconnectClicked; the ButterKnife debouncing base drops
 * a click that arrives before the previous one's posted re-enable has run.
 */
package com.dornero.valmerio.user_menu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DisconnectClickListener extends DebouncingOnClickListener {
   public final UserMenuActivity activity;

    public DisconnectClickListener(UserMenuActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onDisconnectClicked();
    }
}

package com.dornero.valmerio.user_menu;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards debounced clicks on the disconnect button to onDisconnectClicked.
 */
public final class DisconnectClickListener extends DebouncingClickListener {
   public final UserMenuActivity activity;

    public DisconnectClickListener(UserMenuActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onDisconnectClicked();
    }
}

/*
 * Holds the menu activity and calls its onClickOnRatingTextView from doClick; the debouncing base
 * class drops quick repeated taps rather than forwarding each one.
 */
package com.dornero.valmerio.user_menu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the rating to onClickOnRatingTextView.
 */
public final class RatingClickListener extends DebouncingOnClickListener {
    public final UserMenuActivity activity;

    public RatingClickListener(UserMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClickOnRatingTextView();
    }
}

/*
 * Passes a debounced click on the go-to button to SignUpGoToViewManager.onClick, which reports
 * step 2 as done to the activity.
 */
package com.dornero.valmerio.sign_up_with_card.managers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GoToClickListener extends DebouncingOnClickListener {
    public final SignUpGoToViewManager manager;

    public GoToClickListener(SignUpGoToViewManager manager) {
        this.manager = manager;
    }

    @Override
    public final void doClick(View v) {
        this.manager.onClick();
    }
}

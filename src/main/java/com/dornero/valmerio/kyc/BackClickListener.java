/*
 * Debounced click handler for the back button that forwards each accepted click to
 * KycActivity.onBackClicked; its base class filters rapid repeated clicks before doClick runs.
 */
package com.dornero.valmerio.kyc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
    public final KycActivity activity;

    public BackClickListener(KycActivity activity) {
        this.activity = activity;
    }

    @Override public final void doClick(View view) {
        activity.onBackClicked();
    }
}

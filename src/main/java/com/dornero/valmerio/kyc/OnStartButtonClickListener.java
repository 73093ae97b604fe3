/*
 * Debouncing click listener that passes start-button clicks to
 * KycTerminateActivity.onClickStartButton, which opens HomeActivity.
 */
package com.dornero.valmerio.kyc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnStartButtonClickListener extends DebouncingOnClickListener {
    public final KycTerminateActivity activity;

    public OnStartButtonClickListener(KycTerminateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClickStartButton();
    }

}

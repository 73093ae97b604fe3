package com.dornero.valmerio.kyc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler for the intro screen's start button that forwards each accepted click to
 * KycIntroActivity.onClickStartButton after the base class filters rapid repeats.
 */
public final class StartButtonClickListener extends DebouncingOnClickListener {
    public final KycIntroActivity activity;

    public StartButtonClickListener(KycIntroActivity activity) {
        this.activity = activity;
    }

    @Override public final void doClick(View view) {
        activity.onClickStartButton();
    }
}

package com.dornero.valmerio.kyc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler for the take-photo top bar text that forwards each accepted click to
 * KycActivity.onClickOnTakePhotoTopBar after the base class filters rapid repeats.
 */
public final class TakePhotoTopBarClickListener extends DebouncingOnClickListener {
    public final KycActivity activity;

    public TakePhotoTopBarClickListener(KycActivity activity) {
        this.activity = activity;
    }

    @Override public final void doClick(View view) {
        activity.onClickOnTakePhotoTopBar();
    }
}

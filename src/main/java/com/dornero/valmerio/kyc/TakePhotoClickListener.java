package com.dornero.valmerio.kyc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler for the take-photo button that forwards each accepted click to
 * KycActivity.onClickOnTakePhoto after the base class filters rapid repeats.
 */
public final class TakePhotoClickListener extends DebouncingOnClickListener {
    public final KycActivity activity;

    public TakePhotoClickListener(KycActivity activity) {
        this.activity = activity;
    }

    @Override public final void doClick(View view) {
        activity.onClickOnTakePhoto();
    }
}

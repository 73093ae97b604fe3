package com.dornero.valmerio.kyc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler for the select-photo button that forwards each accepted click to
 * KycActivity.onClickOnSelectPhoto after the base class filters rapid repeats.
 */
public final class SelectPhotoClickListener extends DebouncingOnClickListener {
    public final KycActivity activity;

    public SelectPhotoClickListener(KycActivity activity) {
        this.activity = activity;
    }

    @Override public final void doClick(View view) {
        activity.onClickOnSelectPhoto();
    }
}

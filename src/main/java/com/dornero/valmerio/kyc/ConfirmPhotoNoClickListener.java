/*
 * Debounced handler that sends a tap on the confirm-photo "no" button to
 * KycActivity.onClickOnConfirmPhotoNo; the base class drops rapid repeats before doClick is
 * called.
 */
package com.dornero.valmerio.kyc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ConfirmPhotoNoClickListener extends DebouncingOnClickListener {
    public final KycActivity activity;

    public ConfirmPhotoNoClickListener(KycActivity activity) {
        this.activity = activity;
    }

    @Override public final void doClick(View view) {
        activity.onClickOnConfirmPhotoNo();
    }
}

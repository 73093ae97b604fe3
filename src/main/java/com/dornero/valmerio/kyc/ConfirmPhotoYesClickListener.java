/*
 * Debounced handler that sends a tap on the confirm-photo "yes" button to
 * KycActivity.onClickOnConfirmPhotoYes; the base class drops rapid repeats before doClick is
 * called.
 */
package com.dornero.valmerio.kyc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ConfirmPhotoYesClickListener extends DebouncingOnClickListener {
    public final KycActivity activity;

    public ConfirmPhotoYesClickListener(KycActivity activity) {
        this.activity = activity;
    }

    @Override public final void doClick(View view) {
        activity.onClickOnConfirmPhotoYes();
    }
}

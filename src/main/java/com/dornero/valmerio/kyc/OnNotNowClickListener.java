/*
 * Debouncing click listener that passes not-now clicks to
 * MissingKycPopupActivity.onClickOnNotNowButton, ignoring the clicked view.
 */
package com.dornero.valmerio.kyc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnNotNowClickListener extends DebouncingOnClickListener {
    public final MissingKycPopupActivity activity;

    public OnNotNowClickListener(MissingKycPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClickOnNotNowButton();
    }

}

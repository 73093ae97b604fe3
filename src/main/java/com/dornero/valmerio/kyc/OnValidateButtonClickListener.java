/*
 * Debouncing click listener that passes update-button clicks to
 * KycValidateUserDetailsActivity.onClickOnValidateButton, which sends the update request.
 */
package com.dornero.valmerio.kyc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnValidateButtonClickListener extends DebouncingOnClickListener {
    public final KycValidateUserDetailsActivity activity;

    public OnValidateButtonClickListener(KycValidateUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClickOnValidateButton();
    }

}

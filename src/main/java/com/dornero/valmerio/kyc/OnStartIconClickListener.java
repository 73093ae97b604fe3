/*
 * Debouncing click listener that passes start-icon clicks to KycOutroActivity.onClickOnStartIcon,
 * ignoring the clicked view.
 */
package com.dornero.valmerio.kyc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnStartIconClickListener extends DebouncingOnClickListener {
    public final KycOutroActivity activity;

    public OnStartIconClickListener(KycOutroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClickOnStartIcon();
    }

}

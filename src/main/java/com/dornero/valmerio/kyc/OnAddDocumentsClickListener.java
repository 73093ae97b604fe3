/*
 * Debouncing click listener that passes add-documents clicks to
 * MissingKycPopupActivity.onClickOnAddDocumentsButton, ignoring the clicked view.
 */
package com.dornero.valmerio.kyc;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OnAddDocumentsClickListener extends DebouncingOnClickListener {
    public final MissingKycPopupActivity activity;

    public OnAddDocumentsClickListener(MissingKycPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClickOnAddDocumentsButton();
    }

}

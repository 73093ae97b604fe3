/*
 * Debounced click listener for the close button that forwards each accepted click to
 * AddRecipientActivity.onCancelClicked, which runs the back-press confirmation.
 */
package com.dornero.valmerio.transfers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelClickListener extends DebouncingOnClickListener {
    private final AddRecipientActivity activity;

    public CancelClickListener(AddRecipientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onCancelClicked();
    }
}

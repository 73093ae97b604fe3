package com.dornero.valmerio.transfers;

import android.view.View;

import bindings.DebouncingClickListener;

/**
 * Sends debounced cancel-button clicks to the activity's back handling.
 */
public final class CancelClickListener extends DebouncingClickListener {
    private final AddRecipientActivity activity;

    public CancelClickListener(AddRecipientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        // The clicked view is dropped because onCancelClicked takes no arguments.
        this.activity.onCancelClicked();
    }
}

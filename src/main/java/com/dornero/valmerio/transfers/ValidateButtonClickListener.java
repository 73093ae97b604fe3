/*
 * Debounced click listener for the validate button that forwards each accepted click and its view
 * to AddRecipientActivity.onClickOnValidateButton, which validates fields and starts verification
 * or submission.
 */
package com.dornero.valmerio.transfers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ValidateButtonClickListener extends DebouncingOnClickListener {
    private final AddRecipientActivity activity;

    public ValidateButtonClickListener(AddRecipientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClickOnValidateButton(view);
    }
}

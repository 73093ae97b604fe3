/*
 * Debounced click listener that forwards validate button taps to
 * AddressPickerActivity.onClickOnValidateButton, so a double tap sets the result and finishes
 * once.
 */
package com.dornero.valmerio.utils.ui.address;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ValidateClickListener extends DebouncingOnClickListener {
    private final AddressPickerActivity activity;

    ValidateClickListener(AddressPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClickOnValidateButton();
    }
}

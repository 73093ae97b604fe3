/*
 * Debounced click listener that forwards taps on the address field to
 * AddressPickerView.onClickOnAddressEditTextLabel, which opens place autocomplete, so a rapid
 * double tap makes one call.
 */
package com.dornero.valmerio.utils.ui.address;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AddressEditClickListener extends DebouncingOnClickListener {
    private final AddressPickerView addressPickerView;

    AddressEditClickListener(AddressPickerView addressPickerView) {
        this.addressPickerView = addressPickerView;
    }

    @Override
    public final void doClick(View view) {
        addressPickerView.onClickOnAddressEditTextLabel();
    }
}

/*
 * Debounced click listener that forwards taps on the not-in-list button to
 * AddressPickerView.onClickOnAddressNotInListButton, so a quick double tap does not toggle twice.
 */
package com.dornero.valmerio.utils.ui.address;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NotInListClickListener extends DebouncingOnClickListener {
    private final AddressPickerView addressPickerView;

    NotInListClickListener(AddressPickerView addressPickerView) {
        this.addressPickerView = addressPickerView;
    }

    @Override
    public final void doClick(View view) {
        addressPickerView.onClickOnAddressNotInListButton();
    }
}

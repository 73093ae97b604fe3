/*
 * Wires AddressPickerActivity to its layout. It looks up the action bar and the address picker
 * view by id in the source view, casts them to their field types and stores them on the activity.
 * It then sets a ValidateClickListener on the validate button so taps call
 * onClickOnValidateButton. A missing id or a wrong view type makes the lookup fail at bind time.
 */
package com.dornero.valmerio.utils.ui.address;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

public class AddressPickerActivity_ViewBinding implements Unbinder {

    public AddressPickerActivity_ViewBinding(final AddressPickerActivity target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.address_picker_ValmerioActionBar, "field 'mValmerioActionBar'");
        target.mValmerioActionBar = Utils.castView(view, R.id.address_picker_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        view = Utils.findRequiredView(source, R.id.address_picker_AddressPickerView, "field 'mAddressPickerView'");
        target.mAddressPickerView = Utils.castView(view, R.id.address_picker_AddressPickerView, "field 'mAddressPickerView'", AddressPickerView.class);
        view = Utils.findRequiredView(source, R.id.address_picker_valid_Button, "method 'onClickOnValidateButton'");
        view.setOnClickListener(new ValidateClickListener(target));

    }

    @Override
    public void unbind() {
    }
}

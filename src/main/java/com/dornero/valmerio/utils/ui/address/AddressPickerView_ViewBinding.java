/*
 * Wires AddressPickerView to the views inflated into it. Each bound field is looked up by id in
 * the source view, cast to its declared type and stored on the view, and two click listeners are
 * attached. Taps on the address field go through AddressEditClickListener to the autocomplete
 * launch. Taps on the not-in-list button go through NotInListClickListener to the manual-entry
 * toggle. A missing id or a mismatched view type fails when binding runs, not later on first use.
 */
package com.dornero.valmerio.utils.ui.address;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.EditTextLabel;
import com.dornero.valmerio.utils.ui.views.EditTextSpinner;

public class AddressPickerView_ViewBinding implements Unbinder {

    public AddressPickerView_ViewBinding(final AddressPickerView target, View source) {
        View view;
        // The description names both the field and the method, so a failed lookup reports both
        // uses of this id.
        view = Utils.findRequiredView(source, R.id.address_picker_address_EditTextLabel, "field 'mAddressEditTextLabel' and method 'onClickOnAddressEditTextLabel'");
        target.mAddressEditTextLabel = Utils.castView(view, R.id.address_picker_address_EditTextLabel, "field 'mAddressEditTextLabel'", EditTextLabel.class);
        // This listener stays until onClickOnAddressNotInListButton switches to manual entry and
        // clears it; after that, taps edit the text instead.
        view.setOnClickListener(new AddressEditClickListener(target));
        view = Utils.findRequiredView(source, R.id.address_picker_house_EditTextLabel, "field 'mHouseEditTextLabel'");
        target.mHouseEditTextLabel = Utils.castView(view, R.id.address_picker_house_EditTextLabel, "field 'mHouseEditTextLabel'", EditTextLabel.class);
        view = Utils.findRequiredView(source, R.id.address_picker_floor_EditTextLabel, "field 'mFloorEditTextLabel'");
        target.mFloorEditTextLabel = Utils.castView(view, R.id.address_picker_floor_EditTextLabel, "field 'mFloorEditTextLabel'", EditTextLabel.class);
        view = Utils.findRequiredView(source, R.id.address_picker_number_EditTextLabel, "field 'mNumberEditTextLabel'");
        target.mNumberEditTextLabel = Utils.castView(view, R.id.address_picker_number_EditTextLabel, "field 'mNumberEditTextLabel'", EditTextLabel.class);
        view = Utils.findRequiredView(source, R.id.address_picker_postal_code_EditTextLabel, "field 'mPostalCodeEditTextLabel'");
        target.mPostalCodeEditTextLabel = Utils.castView(view, R.id.address_picker_postal_code_EditTextLabel, "field 'mPostalCodeEditTextLabel'", EditTextLabel.class);
        view = Utils.findRequiredView(source, R.id.address_picker_city_EditTextLabel, "field 'mCityEditTextLabel'");
        target.mCityEditTextLabel = Utils.castView(view, R.id.address_picker_city_EditTextLabel, "field 'mCityEditTextLabel'", EditTextLabel.class);
        view = Utils.findRequiredView(source, R.id.address_picker_country_TextView, "field 'mCountryTextView'");
        target.mCountryTextView = Utils.castView(view, R.id.address_picker_country_TextView, "field 'mCountryTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.address_picker_country_EditTextSpinner, "field 'mCountryEditTextSpinner'");
        target.mCountryEditTextSpinner = Utils.castView(view, R.id.address_picker_country_EditTextSpinner, "field 'mCountryEditTextSpinner'", EditTextSpinner.class);
        view = Utils.findRequiredView(source, R.id.address_picker_information_Layout, "field 'mInformationLayout'");
        target.mInformationLayout = Utils.castView(view, R.id.address_picker_information_Layout, "field 'mInformationLayout'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.address_picker_information_TextView, "field 'mInformationTextView'");
        target.mInformationTextView = Utils.castView(view, R.id.address_picker_information_TextView, "field 'mInformationTextView'", TextView.class);
        // The validate button is only stored here; its click handling is attached by the
        // activity's binding, which looks up the same id.
        view = Utils.findRequiredView(source, R.id.address_picker_valid_Button, "field 'mValidateButton'");
        target.mValidateButton = Utils.castView(view, R.id.address_picker_valid_Button, "field 'mValidateButton'", Button.class);
        view = Utils.findRequiredView(source, R.id.address_picker_address_not_in_list_Button, "field 'mAddressNotInListButton' and method 'onClickOnAddressNotInListButton'");
        target.mAddressNotInListButton = Utils.castView(view, R.id.address_picker_address_not_in_list_Button, "field 'mAddressNotInListButton'", Button.class);
        // The debounce matters here because the handler toggles: a second call right after
        // entering manual mode would launch autocomplete.
        view.setOnClickListener(new NotInListClickListener(target));

    }

    @Override
    public void unbind() {
    }
}

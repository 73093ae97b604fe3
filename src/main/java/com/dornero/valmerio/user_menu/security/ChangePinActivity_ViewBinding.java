package com.dornero.valmerio.user_menu.security;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.views.KeypadView;

import j1.c_2;

/**
 * Change Pin
 */

public class ChangePinActivity_ViewBinding implements Unbinder {

    /**
     * Each view is looked up by id and cast to its field type; the quoted names only label the
     * lookup.
     */
    public ChangePinActivity_ViewBinding(final ChangePinActivity target, View source) {
        // ActionBar
        target.mValmerioActionBar = c_2.b(c_2.c(source,
                R.id.change_pin_activity_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.change_pin_activity_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);

        // Views
        target.mInformationTextView = c_2.b(c_2.c(source,
                        R.id.change_pin_activity_information_TextView, "field 'mInformationTextView'"),
                R.id.change_pin_activity_information_TextView, "field 'mInformationTextView'", TextView.class);
        target.mErrorTextView = c_2.b(c_2.c(source,
                        R.id.change_pin_activity_error_TextView, "field 'mErrorTextView'"),
                R.id.change_pin_activity_error_TextView, "field 'mErrorTextView'", TextView.class);
        target.mPinEntryEditText = c_2.b(c_2.c(source,
                        R.id.change_pin_activity_pin_EditText, "field 'mPinEntryEditText'"),
                R.id.change_pin_activity_pin_EditText, "field 'mPinEntryEditText'", PinEntryEditText.class);

        // The keypad must be bound here, since onCreate hands it the pin field right after
        // binding.
        target.mKeypadView = c_2.b(c_2.c(source,
                        R.id.keypad, "field 'mKeypadView'"),
                R.id.keypad, "field 'mKeypadView'", KeypadView.class);
    }
}

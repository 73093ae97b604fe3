/*
 * Connects ChangePinActivity's action bar, text views, PIN field and keypad to views in its layout
 * by id. No click handlers are attached here.
 */
package com.dornero.valmerio.user_menu.security;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.views.KeypadView;

import butterknife.internal.Utils;

/**
 * Change Pin
 */

public class ChangePinActivity_ViewBinding implements Unbinder {

    /**
     * Each view is fetched with findRequiredView and checked with castView, so a missing id or a
     * wrong view type fails at bind time with the field's name in the message.
     */
    public ChangePinActivity_ViewBinding(final ChangePinActivity target, View source) {
        // ActionBar
        target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source,
                R.id.change_pin_activity_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.change_pin_activity_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);

        // Views
        target.mInformationTextView = Utils.castView(Utils.findRequiredView(source,
                        R.id.change_pin_activity_information_TextView, "field 'mInformationTextView'"),
                R.id.change_pin_activity_information_TextView, "field 'mInformationTextView'", TextView.class);
        target.mErrorTextView = Utils.castView(Utils.findRequiredView(source,
                        R.id.change_pin_activity_error_TextView, "field 'mErrorTextView'"),
                R.id.change_pin_activity_error_TextView, "field 'mErrorTextView'", TextView.class);
        target.mPinEntryEditText = Utils.castView(Utils.findRequiredView(source,
                        R.id.change_pin_activity_pin_EditText, "field 'mPinEntryEditText'"),
                R.id.change_pin_activity_pin_EditText, "field 'mPinEntryEditText'", PinEntryEditText.class);

        // The keypad is found by the id keypad, and onCreate later points it at the PIN field.
        target.mKeypadView = Utils.castView(Utils.findRequiredView(source,
                        R.id.keypad, "field 'mKeypadView'"),
                R.id.keypad, "field 'mKeypadView'", KeypadView.class);
    }

    /**
     * Nothing is released, so the field references remain after unbind.
     */
    @Override
    public void unbind() {
    }
}

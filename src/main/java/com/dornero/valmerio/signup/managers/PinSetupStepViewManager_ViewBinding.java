/*
 * Binds a PIN-setup manager to its layout: the four widget fields are found with findRequiredView,
 * cast to their types and stored, and the R.id.btn_i_know button gets an IKnownClickListener. A
 * missing id throws during construction, and unbind does nothing.
 */
package com.dornero.valmerio.signup.managers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.ActionButton;
import com.dornero.valmerio.utils.ui.views.KeypadView;

import butterknife.internal.Utils;

public class PinSetupStepViewManager_ViewBinding implements Unbinder {
    public PinSetupStepViewManager_ViewBinding(PinSetupStepViewManager pinSetupStepViewManager, View source) {
        pinSetupStepViewManager.mPinEditText = Utils.castView(Utils.findRequiredView(source, R.id.signup_activity_step_pin_setup_edittext, "field 'mPinEditText'"), R.id.signup_activity_step_pin_setup_edittext, "field 'mPinEditText'", PinEntryEditText.class);
        pinSetupStepViewManager.mDescTextView = Utils.castView(Utils.findRequiredView(source, R.id.signup_activity_step_pin_setup_information_textview, "field 'mDescTextView'"), R.id.signup_activity_step_pin_setup_information_textview, "field 'mDescTextView'", TextView.class);
        pinSetupStepViewManager.mButton = Utils.castView(Utils.findRequiredView(source, R.id.btn_confirm, "field 'mButton'"), R.id.btn_confirm, "field 'mButton'", ActionButton.class);
        pinSetupStepViewManager.mKeypadView = Utils.castView(Utils.findRequiredView(source, R.id.keypad, "field 'mKeypadView'"), R.id.keypad, "field 'mKeypadView'", KeypadView.class);
        // This button is found only to attach its listener; no field keeps it.
        Utils.findRequiredView(source, R.id.btn_i_know, "method 'onClickOnIKnownButton'").setOnClickListener(new IKnownClickListener(pinSetupStepViewManager));
    }

    @Override
    public void unbind() {
    }
}

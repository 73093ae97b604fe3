package com.dornero.valmerio.signup.managers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.ActionButton;
import com.dornero.valmerio.utils.ui.views.KeypadView;

import bindings.ButterKnifeUtils;

/**
 * Binds the pin step views into the manager; each lookup is required, so a layout missing any id
 * fails at bind time.
 */
public class PinSetupStepViewManager_ViewBinding implements Unbinder {
    public PinSetupStepViewManager_ViewBinding(PinSetupStepViewManager pinSetupStepViewManager, View source) {
        pinSetupStepViewManager.mPinEditText = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.signup_activity_step_pin_setup_edittext, "field 'mPinEditText'"), R.id.signup_activity_step_pin_setup_edittext, "field 'mPinEditText'", PinEntryEditText.class);
        pinSetupStepViewManager.mDescTextView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.signup_activity_step_pin_setup_information_textview, "field 'mDescTextView'"), R.id.signup_activity_step_pin_setup_information_textview, "field 'mDescTextView'", TextView.class);
        pinSetupStepViewManager.mButton = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.btn_confirm, "field 'mButton'"), R.id.btn_confirm, "field 'mButton'", ActionButton.class);
        pinSetupStepViewManager.mKeypadView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(source, R.id.keypad, "field 'mKeypadView'"), R.id.keypad, "field 'mKeypadView'", KeypadView.class);
        // The acknowledge button is bound only for its click and is not kept as a field.
        ButterKnifeUtils.findRequiredView(source, R.id.btn_i_know, "method 'onClickOnIKnownButton'").setOnClickListener(new IKnownClickListener(pinSetupStepViewManager));
    }
}

/*
 * Binds the PIN input, second label and keypad of the PIN layout onto the manager during
 * createView. It also wires the choose button to onChoosePinCode through a debouncing listener.
 * Missing ids or wrong view types fail here through ButterKnife's Utils, before any PIN is
 * entered.
 */
package com.dornero.valmerio.sign_up_with_card.managers;

import butterknife.internal.Utils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.KeypadView;

public class PinCodeViewManager_ViewBinding implements Unbinder {

    public PinCodeViewManager_ViewBinding(PinCodeViewManager target, View source) {
        target.cardPin
                = Utils.castView(Utils.findRequiredView(source, R.id.signup_with_card_step_pin_code_input, "field 'cardPin'"), R.id.signup_with_card_step_pin_code_input, "field 'cardPin'", PinEntryEditText.class);
        target.mLabel2
                = Utils.castView(Utils.findRequiredView(source, R.id.signup_with_card_step_pin_code_label_2, "field 'mLabel2'"), R.id.signup_with_card_step_pin_code_label_2, "field 'mLabel2'", AppCompatTextView.class);
        target.mKeypadView
                = Utils.castView(Utils.findRequiredView(source, R.id.keypad, "field 'mKeypadView'"), R.id.keypad, "field 'mKeypadView'", KeypadView.class);
        // The button is not kept in a field; its listener holds the manager instead.
        Utils.findRequiredView(source, R.id.signup_with_card_step_pin_code_button, "method 'onChoosePinCode'").setOnClickListener(new PinChooseClickListener(target));
    }

    /**
     * Nothing is released here; the references stay set.
     */
    @Override
    public void unbind() {
    }
}

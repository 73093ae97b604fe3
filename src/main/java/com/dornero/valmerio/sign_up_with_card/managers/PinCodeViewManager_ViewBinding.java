package com.dornero.valmerio.sign_up_with_card.managers;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.KeypadView;

public class PinCodeViewManager_ViewBinding implements Unbinder {

    public PinCodeViewManager_ViewBinding(PinCodeViewManager target, View source) {
        target.cardPin
                = j1.c_2.b(j1.c_2.c(source, R.id.signup_with_card_step_pin_code_input, "field 'cardPin'"), R.id.signup_with_card_step_pin_code_input, "field 'cardPin'", PinEntryEditText.class);
        target.mLabel2
                = j1.c_2.b(j1.c_2.c(source, R.id.signup_with_card_step_pin_code_label_2, "field 'mLabel2'"), R.id.signup_with_card_step_pin_code_label_2, "field 'mLabel2'", AppCompatTextView.class);
        target.mKeypadView
                = j1.c_2.b(j1.c_2.c(source, R.id.keypad, "field 'mKeypadView'"), R.id.keypad, "field 'mKeypadView'", KeypadView.class);
        j1.c_2.c(source, R.id.signup_with_card_step_pin_code_button, "method 'onChoosePinCode'").setOnClickListener(new PinChooseClickListener(target));
    }

}

/*
 * Runs the base binding for the action bar start icon, then assigns the step label, the PIN field
 * and the keypad from the layout, each cast to its type. A missing or mistyped view fails, naming
 * the field. The fields are set when setContentWithTitle calls ButterKnife.bind, before the
 * activity's onCreate uses cardPin and mKeypadView.
 */
package com.dornero.valmerio.valmerio_card;

import android.view.View;
import android.widget.TextView;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.KeypadView;

import butterknife.internal.Utils;

public class ValmerioCardChangePinCardActivity_ViewBinding extends BaseValmerioCardActivity_ViewBinding {
    public ValmerioCardChangePinCardActivity_ViewBinding(ValmerioCardChangePinCardActivity activity, View view) {
        super(activity, view);
        activity.pinStepText = Utils.castView(Utils.findRequiredView(view, R.id.pin_step_text, "field 'pinStepText'"), R.id.pin_step_text, "field 'pinStepText'", TextView.class);
        activity.cardPin = Utils.castView(Utils.findRequiredView(view, R.id.card_pin, "field 'cardPin'"), R.id.card_pin, "field 'cardPin'", PinEntryEditText.class);
        activity.mKeypadView = Utils.castView(Utils.findRequiredView(view, R.id.keypad, "field 'mKeypadView'"), R.id.keypad, "field 'mKeypadView'", KeypadView.class);
    }
}

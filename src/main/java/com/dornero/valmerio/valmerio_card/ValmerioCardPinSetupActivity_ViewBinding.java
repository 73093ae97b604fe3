/*
 * Binds the PIN setup screen's step text, PIN entry field and keypad from the view tree after the
 * base binding. Each id is required and each view is cast to its field's type. A missing id or a
 * view of another class therefore fails at bind time rather than later.
 */
package com.dornero.valmerio.valmerio_card;

import android.view.View;
import android.widget.TextView;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.KeypadView;

import butterknife.internal.Utils;

/**
 * View bindings for {@link ValmerioCardPinSetupActivity}.
 */
public class ValmerioCardPinSetupActivity_ViewBinding extends BaseValmerioCardActivity_ViewBinding {
  public ValmerioCardPinSetupActivity_ViewBinding(ValmerioCardPinSetupActivity target, View source) {
    super(target, source);

    target.pinStepText = Utils.castView(Utils.findRequiredView(source, R.id.pin_step_text, "field 'pinStepText'"), R.id.pin_step_text, "field 'pinStepText'", TextView.class);
    target.cardPin = Utils.castView(Utils.findRequiredView(source, R.id.card_pin, "field 'cardPin'"), R.id.card_pin, "field 'cardPin'", PinEntryEditText.class);
    target.mKeypadView = Utils.castView(Utils.findRequiredView(source, R.id.keypad, "field 'mKeypadView'"), R.id.keypad, "field 'mKeypadView'", KeypadView.class);
  }
}

/*
 * After the base binding, finds the required continue button and attaches a debounced
 * ContinueClickListener that calls onClickOnContinueButton. A layout without that id fails at bind
 * time.
 */
package com.dornero.valmerio.valmerio_card;

import android.view.View;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;

/**
 * View bindings for {@link ValmerioCardPinExplanationsActivity}.
 */
public class ValmerioCardPinExplanationsActivity_ViewBinding extends BaseValmerioCardActivity_ViewBinding {
  public ValmerioCardPinExplanationsActivity_ViewBinding(ValmerioCardPinExplanationsActivity target,
      View source) {
    super(target, source);

    Utils.findRequiredView(source, R.id.valmerio_card_pin_explanations_continue_Button, "method 'onClickOnContinueButton'").setOnClickListener(new ContinueClickListener(target));
  }
}

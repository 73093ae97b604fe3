/*
 * Binds the confirmation screen's three TextView fields from the inflated view tree after the base
 * class binding has run. Every lookup goes through findRequiredView, so a layout lacking one of
 * these ids fails at bind time, and castView fails if the found view is not a TextView.
 */
package com.dornero.valmerio.valmerio_card;

import android.view.View;
import android.widget.TextView;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;

/**
 * View bindings for {@link ValmerioCardConfirmationActivity}.
 */
public class ValmerioCardConfirmationActivity_ViewBinding extends BaseValmerioCardActivity_ViewBinding {
  public ValmerioCardConfirmationActivity_ViewBinding(ValmerioCardConfirmationActivity target,
      View source) {
    super(target, source);

    target.continueButton = Utils.castView(Utils.findRequiredView(source, R.id.discover_button, "field 'continueButton'"), R.id.discover_button, "field 'continueButton'", TextView.class);
    target.laterButton = Utils.castView(Utils.findRequiredView(source, R.id.later_button, "field 'laterButton'"), R.id.later_button, "field 'laterButton'", TextView.class);
    target.mExplanationTextView = Utils.castView(Utils.findRequiredView(source, R.id.valmerio_card_confirmation_explanation_TextView, "field 'mExplanationTextView'"), R.id.valmerio_card_confirmation_explanation_TextView, "field 'mExplanationTextView'", TextView.class);
  }
}

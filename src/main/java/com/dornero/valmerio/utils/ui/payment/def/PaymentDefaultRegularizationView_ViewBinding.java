/*
 * Binds the views of a PaymentDefaultRegularizationView from its inflated layout. The constructor
 * looks up each required child by id, casts it to the field's widget type and stores it on the
 * target. It then wires both buttons to debounced listeners that call back into the target. A
 * missing or wrongly typed view fails here through Utils, and the error names the quoted field
 * description.
 */
package com.dornero.valmerio.utils.ui.payment.def;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;

public class PaymentDefaultRegularizationView_ViewBinding implements Unbinder {

  public PaymentDefaultRegularizationView_ViewBinding(final PaymentDefaultRegularizationView target, final View source) {
    target.mHeaderImageView = Utils.castView(Utils.findRequiredView(source, R.id.payment_default_regularization_header_ImageView, "field 'mHeaderImageView'"), R.id.payment_default_regularization_header_ImageView,
            "field 'mHeaderImageView'", ImageView.class);
    target.mSubtitleTextView = Utils.castView(Utils.findRequiredView(source, R.id.payment_default_regularization_subtitle_TextView, "field 'mSubtitleTextView'"), R.id.payment_default_regularization_subtitle_TextView,
            "field 'mSubtitleTextView'", TextView.class);
    target.mExplanationTextView = Utils.castView(Utils.findRequiredView(source, R.id.payment_default_regularization_explanation_TextView, "field 'mExplanationTextView'"), R.id.payment_default_regularization_explanation_TextView,
            "field 'mExplanationTextView'", TextView.class);
    // A single lookup feeds both the field and the click listener, which is why the description
    // names both the field and the method it serves.
    View view = Utils.findRequiredView(source, R.id.payment_default_regularization_primary_Button, "field 'mPrimaryButton' and method 'onClickOnPrimaryButton'");
    target.mPrimaryButton = Utils.castView(view, R.id.payment_default_regularization_primary_Button, "field 'mPrimaryButton'",
            Button.class);
    // The listener ignores the clicked view and forwards each accepted click to
    // onClickOnPrimaryButton on the target.
    view.setOnClickListener(new PrimaryButtonClickListener(target));
    view = Utils.findRequiredView(source, R.id.payment_default_regularization_secondary_Button, "field 'mSecondaryButton' and method 'onClickOnSecondaryButton'");
    target.mSecondaryButton = Utils.castView(view, R.id.payment_default_regularization_secondary_Button, "field 'mSecondaryButton'",
            Button.class);
    // The secondary button follows the same pattern and forwards to onClickOnSecondaryButton.
    view.setOnClickListener(new SecondaryButtonClickListener(target));
  }

  @Override
  public void unbind() {
  }
}

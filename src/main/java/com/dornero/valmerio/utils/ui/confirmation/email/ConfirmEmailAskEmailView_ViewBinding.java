/*
 * Connects ConfirmEmailAskEmailView to its inflated layout. Each annotated field is found by id in
 * source, cast to its declared type and assigned, and the validate button gets a click listener
 * that forwards to onClickOnValidateButton.
 */
package com.dornero.valmerio.utils.ui.confirmation.email;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.views.EditTextLabel;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfirmEmailAskEmailView_ViewBinding implements Unbinder {

  public ConfirmEmailAskEmailView_ViewBinding(final ConfirmEmailAskEmailView target, View source) {
    View view;
    // findRequiredView fails with a message naming the field when the id is missing from source,
    // and castView fails the same way when the view has another type.
    target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.top_bar, "field 'mValmerioActionBar'"), R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
    target.mEmailEditTextLabel = Utils.castView(Utils.findRequiredView(source, R.id.confirm_email_ask_email_email_EditText, "field 'mEmailEditTextLabel'"), R.id.confirm_email_ask_email_email_EditText, "field 'mEmailEditTextLabel'", EditTextLabel.class);
    target.mHeaderDescriptionTextView = Utils.castView(Utils.findRequiredView(source, R.id.confirm_email_ask_email_header_description_TextView, "field 'mHeaderDescriptionTextView'"), R.id.confirm_email_ask_email_header_description_TextView, "field 'mHeaderDescriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_email_ask_email_validate_Button, "method 'onClickOnValidateButton'");
    // DebouncingOnClickListener drops repeat clicks until it re-enables itself, so a quick double
    // tap does not send two change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onClickOnValidateButton(clickedView);
      }
    });
  }

  /**
   * Does nothing, so the fields and listener set above stay in place.
   */
  @Override
  public void unbind() {
  }
}

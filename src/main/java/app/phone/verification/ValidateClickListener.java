/*
 * Submits the phone number entered in ConfirmPhoneNumberAskPhoneView when the attached control is
 * clicked, by calling submitPhoneNumber on the view given at construction.
 */
package app.phone.verification;

import android.view.View;

import com.dornero.valmerio.utils.ui.confirmation.phone.ConfirmPhoneNumberAskPhoneView;

/**
 * Represents the submit phone number action
 *
 */

public final class ValidateClickListener implements View.OnClickListener {
  public final ConfirmPhoneNumberAskPhoneView view;

  public ValidateClickListener(ConfirmPhoneNumberAskPhoneView view) {
    this.view = view;
  }

  @Override
  public void onClick(View view) {
    this.view.submitPhoneNumber();
  }
}

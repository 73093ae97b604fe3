/*
 * Forwards a click on the back control to ConfirmPhoneNumberActivity.superBackPressedForAction,
 * passing the activity captured at construction, so the listener holds no navigation logic of its
 * own.
 */
package app.phone.verification;

import android.view.View;

import com.dornero.valmerio.utils.ui.confirmation.phone.ConfirmPhoneNumberActivity;

/**
 * Hands the back click over to the activity
 *
 */
public final class BackClickListener implements View.OnClickListener {
  public final ConfirmPhoneNumberActivity activity;

  public BackClickListener(ConfirmPhoneNumberActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    ConfirmPhoneNumberActivity.superBackPressedForAction(activity);
  }
}

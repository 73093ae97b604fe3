/*
 * Handles the result of the user-status request made by PaymentRecoveryActivity.init. A valid
 * response is stored in UserState, and it sets the amount, texts and secondary label of the
 * regularization view before state 1056 is shown. A null or unsuccessful response takes the same
 * path as a request error.
 */
package com.dornero.valmerio.utils.ui.payment.recovery;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserStatusResponse;

import app.session.UserState;

import app.util.ActivityNavigator;

import app.network.ApiCallback;

import app.errors.ErrorDialogs;

/**
 * Receives the user status and updates the payment recovery screen.
 */
public final class UserStatusSubscriber extends ApiCallback {

  public final PaymentRecoveryActivity activity;

  public UserStatusSubscriber(PaymentRecoveryActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object o) {
    GetUserStatusResponse value = (GetUserStatusResponse) o;
    // A null response, or one whose isSuccess is false, is sent to onError with a null Throwable,
    // so both cases close the screen the same way.
    if (value == null || !value.isSuccess()) {
      onError(null);
    } else {
      UserState.getInstance();
      UserState.instance.userStatus = value;

      // The amount is converted with 0 as the first argument. An amount of zero or less selects
      // the step-two text with no third text. For example, 0 gives step two, while 12.5 gives step
      // one plus the regularize-my-situation label.
      double amount = ActivityNavigator.toDouble(0D, value.getPaymentDefaultAmount());
      activity.mPaymentDefaultRegularizationView.setPaymentDefaultAmount(amount);
      if (amount <= 0) {
        activity.mPaymentDefaultRegularizationView.setTexts(null, activity.getString(R.string.payment_recovery_explanation_step2), null);
      } else {
        activity.mPaymentDefaultRegularizationView.setTexts(null, activity.getString(R.string.payment_recovery_explanation_step1),
          activity.getString(R.string.common_generic_regularize_my_situation));
      }
      activity.mPaymentDefaultRegularizationView.setSecondaryButtonText(R.string.user_menu_disconnect);
      // State 1056 is shown only after the view has been filled, so the content never appears with
      // stale texts.
      ErrorDialogs.show(1056, activity, true);
    }
  }

  @Override
  public void onComplete() {
    // nothing necessary
  }

  @Override
  public void onError(Throwable e) {
    // The activity is finished first, and the generic error toast is then shown with that activity
    // as its context.
    activity.finish();
    Toast.makeText(activity, activity.getString(R.string.common_generic_error), Toast.LENGTH_SHORT).show();
  }
}

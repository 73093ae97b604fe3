/*
 * Receives the result of asking the server to send a verification code from the phone confirmation
 * screen. Success and completion are only logged; a failure opens ErrorDialogs entry 1056 and also
 * a SimpleDialog with the generic network error text followed by the exception message.
 */
package app.phone.verification;

import android.util.Log;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.AbstractResponsePayload;
import com.dornero.valmerio.utils.ui.confirmation.phone.ConfirmPhoneNumberActivity;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import app.network.ApiCallback;
import app.errors.ErrorDialogs;

/**
 * Handles the response to a verification code request
 */
public final class SendCodeCallback extends ApiCallback<AbstractResponsePayload> {

  public final ConfirmPhoneNumberActivity activity;

  public SendCodeCallback(ConfirmPhoneNumberActivity activity) {
    this.activity = activity;
  }

  /**
   * The response payload is not inspected, so whatever it reports produces no message on screen.
   */
  @Override
  public void onSuccess(AbstractResponsePayload response) {
    Log.i("onGetVerificationCodeResponse", "onNext");
  }

  @Override
  public void onComplete() {
    Log.i("onGetVerificationCodeResponse", "onCompleted");
  }

  @Override
  public void onError(Throwable e) {
    Log.e("onGetVerificationCodeResponse", "onError", e);
    ErrorDialogs.show(1056, activity, true);
    SimpleDialog.Builder builder = new SimpleDialog.Builder(activity);
    builder.message = activity.getString(R.string.common_generic_network_error) + " " + e.getMessage();
    SimpleDialog simpleDialog = builder.create();
    simpleDialog.show();
  }
}

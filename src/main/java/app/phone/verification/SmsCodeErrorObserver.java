/*
 * Watches a verification code request made from the SMS code screen and reacts only to failure:
 * onSuccess and onComplete do nothing, while onError logs under an empty tag, shows ErrorDialogs
 * entry 1056 and then a SimpleDialog with the generic network error text plus the exception
 * message.
 */
package app.phone.verification;

import android.util.Log;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.AbstractResponsePayload;
import com.dornero.valmerio.utils.ui.confirmation.phone.ConfirmSmsCodeActivity;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import app.network.ApiCallback;
import app.errors.ErrorDialogs;

/**
 * Reports errors of a verification code request made from the SMS code screen.
 */
public final class SmsCodeErrorObserver extends ApiCallback<AbstractResponsePayload> {

  public final ConfirmSmsCodeActivity activity;

  public SmsCodeErrorObserver(ConfirmSmsCodeActivity parent) {
    activity = parent;
  }

  @Override
  public void onSuccess(AbstractResponsePayload response) {
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onError(Throwable e) {
    Log.e("", "onError", e);
    ErrorDialogs.show(1056, activity, true);
    SimpleDialog.Builder builder = new SimpleDialog.Builder(activity);
    builder.message = activity.getString(R.string.common_generic_network_error) + " " + e.getMessage();
    SimpleDialog simpleDialog = builder.create();
    simpleDialog.show();
  }
}

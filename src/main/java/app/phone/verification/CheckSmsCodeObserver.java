/*
 * Handles the server's answer to a code typed on the SMS code screen. On success the activity
 * finishes with RESULT_OK and the verification key under the "verification_key" extra, leaving any
 * phone update to whatever started it. A rejected code shows the server message on askPinView, and
 * a network failure opens two dialogs.
 */
package app.phone.verification;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.CheckVerificationCodeResponse;
import com.dornero.valmerio.utils.ui.confirmation.phone.ConfirmSmsCodeActivity;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import app.network.ApiCallback;
import app.errors.ErrorDialogs;

/**
 * Observer for the check of a received verification code
 */
public final class CheckSmsCodeObserver extends ApiCallback<CheckVerificationCodeResponse> {
  public final ConfirmSmsCodeActivity activity;

  public CheckSmsCodeObserver(ConfirmSmsCodeActivity parent) {
    activity = parent;
  }

  @Override
  public void onSuccess(CheckVerificationCodeResponse response) {
    Log.i("onCheckVerificationCodeResponse", "onNext");

    if (response.isSuccess()) {
      // Send the result back to the caller
      Intent i = activity.getIntent();
      // When the activity has no intent, a fresh one carries the key; otherwise the launching
      // intent, with its own extras, is returned with the key added.
      if (i == null) {
        i = new Intent();
      }
      i.putExtra("verification_key", response.getVerificationKey());
      activity.setResult(Activity.RESULT_OK, i);
      activity.finish();
    } else {
      activity.askPinView.setError(response.getMessage());
    }
  }

  @Override
  public void onComplete() {
    Log.i("onCheckVerificationCodeResponse", "onCompleted");
  }

  @Override
  public void onError(Throwable e) {
    Log.e("onCheckVerificationCodeResponse", "onError", e);
    ErrorDialogs.show(1056, activity, true);
    SimpleDialog.Builder builder = new SimpleDialog.Builder(activity);
    builder.message = activity.getString(R.string.common_generic_network_error) + " " + e.getMessage();
    SimpleDialog simpleDialog = builder.create();
    simpleDialog.show();
  }
}

/*
 * Handles the server's answer to a submitted verification code on the phone confirmation screen. A
 * successful check chains a second call, updatePhone, built from the activity's phoneNumber and
 * the returned verification key, and UpdatePhoneObserver handles its outcome. A rejected code or a
 * network failure is shown as an error on the activity's askPinView.
 */
package app.phone.verification;

import android.util.Log;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.CheckVerificationCodeResponse;
import com.dornero.valmerio.api.valmerio.models.profile.UpdatePhoneRequest;
import com.dornero.valmerio.utils.ui.confirmation.phone.ConfirmPhoneNumberActivity;

import app.network.ApiCallback;
import rx.android.schedulers.AndroidSchedulers;
import app.schedulers.IoScheduler;

/**
 * Callback to verify the received code
 *
 */
public final class CheckCodeCallback extends ApiCallback<CheckVerificationCodeResponse> {

  public final ConfirmPhoneNumberActivity activity;

  public CheckCodeCallback(ConfirmPhoneNumberActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(CheckVerificationCodeResponse response) {
    Log.i("onCheckVerificationCodeResponse", "onNext");

    if (response.isSuccess()) {
      // The verification key is what ties the update to the accepted code; the update runs on the
      // IO scheduler and reports on the main thread so UpdatePhoneObserver can touch the views.
      UpdatePhoneRequest request = new UpdatePhoneRequest(activity.phoneNumber,
          response.getVerificationKey());

      // Send the request to update the phone number
      ValmerioApplication.apiService
          .updatePhone(request)
          .subscribeOn(IoScheduler.getInstance())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new UpdatePhoneObserver(activity));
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

    // Display error
    activity.askPinView.setError(activity.getString(R.string.common_generic_network_error)
        + " " + e.getMessage());
  }
}

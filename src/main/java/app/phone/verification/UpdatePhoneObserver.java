/*
 * Handles the reply to the phone number update sent by CheckCodeCallback. On success it starts a
 * background reload of the user's info, handled by UserInfoLoadObserver, and finishes the
 * confirmation screen with RESULT_OK, the confirmed number and a verified flag. On failure it
 * shows the exception message on askPinView.
 */
package app.phone.verification;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.api.valmerio.models.AbstractResponsePayload;
import com.dornero.valmerio.utils.ui.confirmation.phone.ConfirmPhoneNumberActivity;

import app.network.ApiCallback;
import app.schedulers.IoScheduler;

/**
 * Handles the phone update response and reloads the user's information
 *
 */
public final class UpdatePhoneObserver extends ApiCallback<AbstractResponsePayload> {
  public final ConfirmPhoneNumberActivity activity;

  public UpdatePhoneObserver(ConfirmPhoneNumberActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(AbstractResponsePayload response) {
    // The reload has no observeOn, so UserInfoLoadObserver runs on the IO scheduler, and the
    // activity finishes without waiting for it.
    Log.i("onUpdatePhoneResponse", "onNext");

    // Reload the user's info
    ValmerioApplication.apiService
        .getUserInfo()
        .subscribeOn(IoScheduler.getInstance())
        .subscribe(new UserInfoLoadObserver());

    // Return to calling activity
    Intent intent = activity.getIntent();
    if (intent == null) {
      intent = new Intent();
    }
    intent.putExtra("returnedPhoneNumberExtra", activity.phoneNumber);
    intent.putExtra("phoneVerifiedExtra", true);
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }

  @Override
  public void onComplete() {
    Log.i("onUpdatePhoneResponse", "onCompleted");
  }

  @Override
  public void onError(Throwable e) {
    Log.e("onUpdatePhoneResponse", "onError", e);
    activity.askPinView.setError(e.getMessage());
  }
}

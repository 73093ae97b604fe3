/*
 * Handles the result of the card tokenization started by a validate click and moves the top-up to
 * its next step. When a token arrives, the card result is stored on the activity and the API is
 * asked to sign a EUR request for the amount field's text. That answer reaches SignRequestCallback
 * on the main thread. On failure the card error dialog is shown and the view reset, and both paths
 * cancel the activity's pendingCardRequest.
 */
package com.dornero.valmerio.top_up;

import android.text.TextUtils;
import android.util.Log;

import com.hipay.fullservice.core.errors.exceptions.ApiException;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transactions.SignRequestRequest;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import rx.android.schedulers.AndroidSchedulers;
import app.schedulers.IoScheduler;
import com.hipay.fullservice.core.client.interfaces.callbacks.SecureVaultRequestCallback;

public final class SecureVaultCallback extends SecureVaultRequestCallback {
  public final TopUpActivity activity;

  public SecureVaultCallback(
      TopUpActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(com.hipay.fullservice.core.models.PaymentCardToken result) {
    // An empty or null token skips the signing call, and the view is not reset here; only the
    // cancel below runs.
    if (!TextUtils.isEmpty(result.token)) {
      activity.secureVaultResult = result;
      ValmerioApplication
          .apiService
          .signRequest(
              new SignRequestRequest(
                  activity.mAmountEditTextLabel.getText().toString(),
                  "EUR"))
          .subscribeOn(IoScheduler.getInstance())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              new SignRequestCallback(activity)
          );
    }
    activity.pendingCardRequest.cancelOperation(activity);
  }

  @Override
  public final void onError(ApiException exception) {
    Log.e("Gelog", "TopUpActivity - onSecureVaultRequestCallback onError: ", exception);
    activity.pendingCardRequest.cancelOperation(activity);
    SimpleDialog.Builder builder = new SimpleDialog.Builder(activity);
    builder.message = activity.getString(R.string.top_up_activity_card_error);
    builder.create().show();
    activity.resetViewState();
  }
}

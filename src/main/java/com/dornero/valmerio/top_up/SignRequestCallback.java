/*
 * Turns the server's signed answer into a payment order and submits it through the gateway client.
 * The order combines the amount text, the card token and brand that SecureVaultCallback stored on
 * the activity, the profile held in UserState and the ids from the response. The signature is sent
 * with the order and the outcome goes to PaymentCallback. On error the gateway error dialog is
 * shown and the view is reset.
 */
package com.dornero.valmerio.top_up;

import android.util.Log;

import callbacks.PaymentCallback;
import orders.OrderRequestFactory;
import app.network.ApiCallback;
import app.session.UserState;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.api.valmerio.models.transactions.SignRequestResponse;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

public final class SignRequestCallback extends ApiCallback<SignRequestResponse> {
  public final TopUpActivity activity;

  public SignRequestCallback(TopUpActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(SignRequestResponse response) {
    GetUserInfoResponse profile = UserState.getInstance().userInfo;
    // The amount is parsed from the field as it reads now, not as it read when validate was
    // clicked; non-numeric text makes Float.parseFloat throw NumberFormatException.
    com.hipay.fullservice.core.requests.order.OrderRequest item =
        OrderRequestFactory.create(
            Float.parseFloat(activity.mAmountEditTextLabel.getText().toString()),
            activity.secureVaultResult.token,
            response.getOrderId(),
            activity.getString(R.string.top_up_activity_title),
            profile.getFirstName(),
            profile.getLastName(),
            profile.getEmail(),
            profile.getPostalAddress(),
            profile.getPostalCode(),
            profile.getPostalCity(),
            activity.secureVaultResult.brand,
            response.getClientId(),
            response.getWalletId(),
            response.getUserId()
        );
    String signature = response.getSignature();
    PaymentCallback paymentCallback = new PaymentCallback(activity);
    com.hipay.fullservice.core.client.GatewayClient paymentClient = new com.hipay.fullservice.core.client.GatewayClient(activity);
    paymentClient.requestNewOrder(
        item,
        signature,
        paymentCallback
    );
    // Stored only after the order request has started, so the field always points at the latest
    // client.
    activity.paymentClient = paymentClient;
  }

  @Override
  public final void onError(Throwable exception) {
    Log.e("Gelog", "TopUpActivity - onSignRequestResponse onError: ", exception);
    SimpleDialog.Builder builder = new SimpleDialog.Builder(activity);
    builder.message = activity.getString(R.string.top_up_activity_hipay_error);
    builder.create().show();
    activity.resetViewState();
  }

  @Override
  public final void onComplete() {
  }
}

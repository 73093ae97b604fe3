/*
 * Continues a card top-up once the server has answered a sign request. On success it builds a
 * gateway order and submits it with the response's signature. The order takes the typed amount,
 * the token and brand held in the fragment's secureVault, the signed-in user's profile, and the
 * order, client, wallet and user IDs from the response. PaymentOrderCallback then receives the
 * gateway's answer. On failure it logs, shows an error dialog and restores the fragment's view.
 */
package com.dornero.valmerio.home.recharge_cb;

import android.content.Context;
import android.util.Log;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.api.valmerio.models.transactions.SignRequestResponse;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import app.session.UserState;

import recharge.PaymentOrderCallback;

import orders.OrderRequestFactory;

import app.network.ApiCallback;

public final class RechargeCBSignCallback extends ApiCallback {
   public final RechargeCBFragment fragment;

   public RechargeCBSignCallback(RechargeCBFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onSuccess(Object result) {
      SignRequestResponse response = (SignRequestResponse)result;
      UserState.getInstance();
      GetUserInfoResponse userInfo = UserState.getInstance().userInfo;
      RechargeCBFragment fragment = this.fragment;
      // The amount is read from the edit text as typed, so that text must parse as a float. The
      // order ID from the response ties this gateway order to the signed request.
      com.hipay.fullservice.core.requests.order.OrderRequest request = OrderRequestFactory.create(
         Float.parseFloat(fragment.mAmountEditTextLabel.getText().toString()),
         fragment.secureVault.token, response.getOrderId(), fragment.getString(R.string.top_up_activity_title),
         userInfo.getFirstName(), userInfo.getLastName(), userInfo.getEmail(), userInfo.getPostalAddress(),
         userInfo.getPostalCode(), userInfo.getPostalCity(), fragment.secureVault.brand,
         response.getClientId(), response.getWalletId(), response.getUserId()
      );
      Context context = fragment.getContext();
      com.hipay.fullservice.core.client.GatewayClient client = new com.hipay.fullservice.core.client.GatewayClient(context);
      client.requestNewOrder(request, response.getSignature(), new PaymentOrderCallback(fragment));
      // The client is stored on the fragment after the request is sent, so the fragment holds the
      // client used for this order.
      fragment.tokenClient = client;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onError(Throwable error) {
      Log.e("Gelog", "TopUpActivity - onSignRequestResponse onError: ", error);
      RechargeCBFragment fragment = this.fragment;
      SimpleDialog.Builder builder = new SimpleDialog.Builder(fragment.getContext());
      builder.message = fragment.getString(R.string.top_up_activity_hipay_error);
      builder.create().show();
      fragment.restoreViewState();
   }
}

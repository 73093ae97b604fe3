/*
 * Handles the KYC limits request that TransferHomeView.refresh starts. A non-null result is cached
 * on the view and opens the amount screen, while an error or a null result shows a short
 * network-error toast.
 */
package com.dornero.valmerio.home.transfer;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transfers.KycLimitsResponse;

import app.network.ApiCallback;

public final class KycLimitsCallback extends ApiCallback {
   public final TransferHomeView transferView;

   public KycLimitsCallback(TransferHomeView view) {
      this.transferView = view;
   }

   @Override
   public void onError(Throwable error) {
      Toast.makeText(transferView.getContext(), transferView.getContext().getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onSuccess(Object result) {
      KycLimitsResponse limits = (KycLimitsResponse)result;
      if (limits != null) {
         transferView.kycLimits = limits;
      } else {
         Toast.makeText(transferView.getContext(), transferView.getContext().getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
      }

      // Tests the view's field, not the result, so a null result still opens the amount screen
      // when limits were cached by an earlier call.
      if (transferView.kycLimits != null) {
         transferView.mSelectAmountView.setKycLimitsResponse(transferView.kycLimits);
         transferView.showAmountScreen();
      }

   }

   @Override
   public void onComplete() {
   }

}

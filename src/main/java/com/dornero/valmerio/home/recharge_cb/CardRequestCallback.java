/*
 * Handles the result of the card tokenisation request that RechargeCBFragment starts on validate.
 * On error it calls cancelOperation on the fragment's vault client, shows a card error dialog and
 * restores the form. On success with a non-empty token it stores the token on the fragment and
 * asks the API to sign a request for the entered amount in EUR. That response goes to
 * RechargeCBSignCallback on the main thread.
 */
package com.dornero.valmerio.home.recharge_cb;

import android.text.TextUtils;
import android.util.Log;

import com.hipay.fullservice.core.errors.exceptions.ApiException;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transactions.SignRequestRequest;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import app.schedulers.IoScheduler;
import com.hipay.fullservice.core.client.interfaces.callbacks.SecureVaultRequestCallback;
import rx.android.schedulers.AndroidSchedulers;

public final class CardRequestCallback extends SecureVaultRequestCallback {

    public final RechargeCBFragment fragment;

    public CardRequestCallback(RechargeCBFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onError(ApiException exception) {
        // The gateway has returned a error
        Log.e("Gelog", "TopUpActivity - onSecureVaultRequestCallback onError: ", exception);
        // Cancelled before the dialog, so the fragment's client is closed whatever the user does
        // with the error.
        fragment.paymentClient.cancelOperation(fragment.getContext());

        new SimpleDialog.Builder(fragment.getContext())
                .setMessage(fragment.getString(R.string.top_up_activity_card_error))
                .create()
                .show();

        fragment.restoreViewState();
    }

    @Override
    public void onSuccess(com.hipay.fullservice.core.models.PaymentCardToken cardToken) {
        // An empty token starts no sign request, and restoreViewState is not called on this path
        // either.
        if (!TextUtils.isEmpty(cardToken.token)) {
            fragment.secureVault = cardToken;
            // And we request a signed payload

            ValmerioApplication.apiService.signRequest(new SignRequestRequest(fragment.mAmountEditTextLabel.getText().toString(), "EUR"))
                    .subscribeOn(IoScheduler.getInstance())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RechargeCBSignCallback(fragment));
        }
        fragment.paymentClient.cancelOperation(fragment.getContext());

    }
}

/*
 * Receives the card PIN response for ValmerioCardShowPinActivity and stores it on the activity in
 * onSuccess. In onComplete it shows either the PIN text or a no-PIN message, depending on whether
 * the stored response carries a PIN. onError shows the no-PIN message instead. All three callbacks
 * call ErrorDialogs.show with the same arguments, and onComplete reads the response that onSuccess
 * stored, so it relies on onSuccess having run first.
 */
package com.dornero.valmerio.valmerio_card;

import android.app.Activity;
import android.view.View;

import com.dornero.valmerio.api.valmerio.models.card.GetCardPinResponse;

import app.network.ApiCallback;
import app.errors.ErrorDialogs;

public final class ShowPinCallback extends ApiCallback<GetCardPinResponse> {
    public final ValmerioCardShowPinActivity activity;

    public ShowPinCallback(ValmerioCardShowPinActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onSuccess(GetCardPinResponse getCardPinResponse) {
        ValmerioCardShowPinActivity activity2 = this.activity;
        // cardPin is read later by the Runnable posted in onComplete, so it must be set before
        // that runs.
        activity2.cardPin = getCardPinResponse;
        ErrorDialogs.show(1056, activity2, true);
    }

    @Override
    public void onComplete() {
        Activity activity2 = this.activity;
        // View changes are posted to the main thread through runOnUiThread.
        activity2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ValmerioCardShowPinActivity pinActivity = ShowPinCallback.this.activity;
                // A null PIN hides the PIN view and shows the error view; the early return skips
                // setting any text.
                if (pinActivity.cardPin.getCardPin() == null) {
                    pinActivity.mDisplayPinCardTextview.setVisibility(View.GONE);
                    pinActivity.mErrorNoPin.setVisibility(View.VISIBLE);
                    return;
                }
                pinActivity.mErrorNoPin.setVisibility(View.GONE);
                pinActivity.mDisplayPinCardTextview.setVisibility(View.VISIBLE);
                pinActivity.mDisplayPinCardTextview.setText(pinActivity.cardPin.getCardPin());
            }
        });
        ErrorDialogs.show(1056, this.activity, true);
    }

    @Override
    public void onError(Throwable th) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ValmerioCardShowPinActivity pinActivity = ShowPinCallback.this.activity;
                pinActivity.mDisplayPinCardTextview.setVisibility(View.GONE);
                pinActivity.mErrorNoPin.setVisibility(View.VISIBLE);
            }
        });
        ErrorDialogs.show(1056, this.activity, true);
    }
}

/*
 * Drives a two-pass card payment around TopUpActivity, using topUpDone to tell the passes apart.
 * The first onResume launches the top-up screen for the card cost and sets the flag. When the
 * activity resumes with the flag set, it sends the card order from CardUserData with deferred
 * payment and clears the flag. onActivityResult keeps the flag on success and finishes the
 * activity on any other result.
 */
package com.dornero.valmerio.valmerio_card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.ConfirmCardRequest;
import com.dornero.valmerio.top_up.TopUpActivity;

import valmerio.card.callbacks.CardUserData;
import valmerio.card.callbacks.PaymentConfirmCallback;
import app.schedulers.IoScheduler;
import app.session.UserState;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Payment mode choice view
 */
public class ValmerioCardPaymentActivity extends BaseValmerioCardActivity {

    /**
     * False means the top-up screen still has to be launched; each branch of onResume flips it.
     */
    public boolean topUpDone = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle(R.layout.valmerio_card_payment_activity, R.string.valmerio_card_payment_mode);
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (!topUpDone) {
            // The amount comes from the shared UserState globals, not from anything entered on
            // this screen.
            double cardCost = UserState.getInstance().globals.getValmerioCardCost();
            Log.i("topUpActivity", "startForResult6");

            Intent intent = new Intent(ValmerioCardPaymentActivity.this, TopUpActivity.class);

            intent.putExtra("titleExtra", R.string.valmerio_card_payment_mode);
            intent.putExtra("amountExtra", cardCost);
            intent.putExtra("messageExtra", R.string.valmerio_card_enter_card);
            intent.putExtra("showRibInformationExtra", false);
            intent.putExtra("showAmountExtra", false);
            intent.putExtra("messageButtonExtra", R.string.common_generic_pass_order);
            intent.putExtra("checkKycLimitsExtra", false);

            // Request code 987 is matched in onActivityResult below, so changing one without the
            // other would drop the result.
            startActivityForResult(intent, 987);

            // Setting the flag right after the launch means the next resume, when the top-up
            // screen closes, sends the order, and the return keeps this pass from sending it.
            topUpDone = true;
            return;
        }

        ConfirmCardRequest confirmCardRequest = new ConfirmCardRequest();
        confirmCardRequest.setPhone(CardUserData.phone);
        confirmCardRequest.setAddress(CardUserData.postalAddress);
        confirmCardRequest.setCity(CardUserData.postalCity);
        confirmCardRequest.setPostalCode(CardUserData.postalCode);
        confirmCardRequest.setCountry(CardUserData.country);
        confirmCardRequest.setPin(CardUserData.pin);
        // Sends 1 as the payment-later value, unlike the defaultCode of 0 sent after the web
        // payment.
        confirmCardRequest.setPaymentLater(1);

        // PaymentConfirmCallback handles the result on the main thread.
        ValmerioApplication.apiService.confirmCardOrder(confirmCardRequest)
            .subscribeOn(IoScheduler.getInstance())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new PaymentConfirmCallback(ValmerioCardPaymentActivity.this));

        // Clearing the flag means any later resume, for example returning from another screen,
        // launches the top-up again.
        topUpDone = false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 987:
                // Any result other than RESULT_OK, including a cancelled top-up, shows the failure
                // toast and closes this screen.
                if (resultCode == Activity.RESULT_OK) {
                    topUpDone = true;
                } else {
                    Toast.makeText(this, getString(R.string.valmerio_card_payment_fails), Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }
}

/*
 * Handles the card-order confirmation in ValmerioCardPaymentActivity: a successful response moves
 * the activity to its next step, and anything else, whether a null or rejected response or a
 * network error, shows the order-failed toast and finishes the screen.
 */
package valmerio.card.callbacks;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.ConfirmCardResponse;
import com.dornero.valmerio.valmerio_card.ValmerioCardPaymentActivity;
import app.network.ApiCallback;

public final class PaymentConfirmCallback extends ApiCallback {

    public final ValmerioCardPaymentActivity activity;

    public PaymentConfirmCallback(ValmerioCardPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        ConfirmCardResponse response = (ConfirmCardResponse) data;
        if (response != null && response.isSuccess()) {
            activity.proceedToNextActivity();
        } else {
            // Reuses the error path with a null throwable, which onError never reads, so a
            // rejected order looks the same to the user as a failed request.
            onError(null);
        }
    }

    @Override
    public final void onError(Throwable t) {
        Toast.makeText(activity, activity.getString(R.string.valmerio_card_order_fails), Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public final void onComplete() {
        // no-op
    }
}

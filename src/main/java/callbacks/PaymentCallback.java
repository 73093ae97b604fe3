/*
 * Receives the payment library's answer to an order placed by TopUpActivity and works directly on
 * the activity's pinRequired, paymentClient and resetViewState. Success with a forward URL opens
 * the 3-D Secure screen. Success without one, or any failure, shows a SimpleDialog and resets the
 * form. In every case the client's pending operation for the activity is cancelled.
 */
package callbacks;

import android.util.Log;

import com.dornero.valmerio.R;
import com.dornero.valmerio.top_up.TopUpActivity;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;
import com.hipay.fullservice.core.client.interfaces.callbacks.OrderRequestCallback;
import com.hipay.fullservice.core.errors.exceptions.ApiException;
import com.hipay.fullservice.core.models.Transaction;
import com.hipay.fullservice.screen.activity.ForwardWebViewActivity;
import com.hipay.fullservice.screen.model.CustomTheme;

/**
 * Handles the order result of TopUpActivity. A forward URL opens the 3-D Secure web view, whose
 * result comes back to TopUpActivity.onActivityResult; otherwise an error dialog is shown and the
 * form is brought back.
 */
public final class PaymentCallback extends OrderRequestCallback {
    public final TopUpActivity activity;

    public PaymentCallback(TopUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Transaction result) {
        // Without a forward URL the verification screen can't open, so the payment stops there and
        // the no-3-D-Secure-card message is shown instead.
        if (result.forwardUrl != null) {
            // The theme holds colour resource ids, not colour values, and is passed to the web
            // view as a Bundle.
            CustomTheme theme = new CustomTheme();
            theme.primaryColor = R.color.colorPrimary;
            theme.accentColor = R.color.colorAccent;
            theme.textColor = R.color.blackTextColor;
            // No PIN prompt is asked for when coming back from the web view.
            activity.pinRequired = false;
            ForwardWebViewActivity.start(activity, result.forwardUrl,
                    activity.getString(R.string.top_up_activity_3ds_verification), theme.toBundle());
        } else {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(activity);
            builder.message = activity.getString(R.string.top_up_activity_no_3ds_card_error);
            builder.create().show();
            activity.resetViewState();
        }
        // This runs after either branch, once the result has been acted on.
        activity.paymentClient.cancelOperation(activity);
    }

    @Override
    public final void onFailure(ApiException exception) {
        activity.paymentClient.cancelOperation(activity);
        Log.e("Gelog", "TopUpActivity - onOrderRequestCallback onError: ", exception);
        SimpleDialog.Builder builder = new SimpleDialog.Builder(activity);
        builder.message = activity.getString(R.string.top_up_activity_hipay_error);
        builder.create().show();
        activity.resetViewState();
    }
}

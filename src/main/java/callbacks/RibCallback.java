/*
 * A fallback path of TopUpActivity that fetches the account's bank details. Whatever the outcome,
 * the activity ends: either when the dialog's main button is pressed, or straight after a toast.
 */
package callbacks;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.bank_info.RibValmerioResponse;
import com.dornero.valmerio.top_up.TopUpActivity;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import app.network.ApiCallback;
import app.util.ActivityNavigator;

/**
 * For users whose card top-ups are blocked: shows the IBAN and BIC to top up by transfer in a
 * dialog whose button closes TopUpActivity. Any other outcome shows a toast and closes it at once.
 */
public final class RibCallback extends ApiCallback<RibValmerioResponse> {
    public final TopUpActivity activity;

    public RibCallback(TopUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(RibValmerioResponse response) {
        if (response != null && response.isSuccess()) {
            String iban = response.getIban();
            String bic = response.getBic();
            // If either value is missing, both become empty. The message then never shows the text
            // "null" and never shows one code without the other.
            if (iban == null || bic == null) {
                iban = "";
                bic = "";
            }
            SimpleDialog.Builder builder = new SimpleDialog.Builder(activity);
            builder.message = activity.getString(R.string.top_up_activity_error_hipay, iban, bic);
            // The dialog doesn't finish the activity itself; only this listener does. The bank
            // details therefore stay readable until the user confirms.
            builder.mainButtonListener = new SimpleDialog.OnMainButtonClickListener() {
                @Override
                public void onClick() {
                    activity.finish();
                }
            };
            builder.create().show();
        } else {
            Toast.makeText(activity, ActivityNavigator.getErrorMessage(activity, response), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    @Override
    public final void onError(Throwable error) {
        Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}

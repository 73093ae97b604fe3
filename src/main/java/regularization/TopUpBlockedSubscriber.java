/*
 * Handles the bank details response used when a payment default must be regularized by transfer. A
 * null or refused response only shows the message from ActivityNavigator.getErrorMessage. A
 * success builds one SimpleDialog whose text depends on kycIncomplete, which is fixed at
 * construction. When kycIncomplete is set, the dialog asks for the KYC and the IBAN and BIC are
 * ignored; otherwise both are formatted into the transfer instructions. All text and the dialog
 * use the context of the regularization view.
 */
package regularization;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.bank_info.RibValmerioResponse;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;
import com.dornero.valmerio.utils.ui.payment.def.PaymentDefaultRegularizationView;

import app.network.ApiCallback;
import app.util.ActivityNavigator;

/**
 * For users whose card top-ups are blocked, the payment default is regularized by transfer: shows
 * the IBAN and BIC to transfer to, or, while the KYC is incomplete, asks to complete it first.
 */
public final class TopUpBlockedSubscriber extends ApiCallback<RibValmerioResponse> {
    public final PaymentDefaultRegularizationView view;
    /**
     * This is read only after a successful response; when it is set, the bank details are fetched
     * but not shown.
     */
    public final Boolean kycIncomplete;

    public TopUpBlockedSubscriber(PaymentDefaultRegularizationView view, Boolean kycIncomplete) {
        this.view = view;
        this.kycIncomplete = kycIncomplete;
    }

    @Override
    public final void onSuccess(RibValmerioResponse response) {
        if (response != null && response.isSuccess()) {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(view.getContext());
            if (kycIncomplete) {
                builder.message = view.getContext().getString(R.string.top_up_activity_error_kyc);
            } else {
                String iban = response.getIban();
                String bic = response.getBic();
                // If either value is missing, both are blanked, so the message never shows an IBAN
                // without its BIC or the reverse.
                if (iban == null || bic == null) {
                    iban = "";
                    bic = "";
                }
                builder.message = view.getContext().getString(R.string.top_up_activity_error_hipay, iban, bic);
            }
            builder.create().show();
        } else {
            // This branch is also used for a null response, which is passed to getErrorMessage
            // unchanged.
            Toast.makeText(view.getContext(), ActivityNavigator.getErrorMessage(view.getContext(), response), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onError(Throwable error) {
        Toast.makeText(view.getContext(), view.getContext().getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
    }
}

/*
 * Handles the answer to a request that texts a verification code during recipient creation in
 * AddRecipientActivity. A successful response does nothing. A null or refused response shows the
 * generic error toast, and a network failure shows the generic network-error toast. The user stays
 * on the current screen in every case.
 */
package verification;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.AbstractResponsePayload;
import com.dornero.valmerio.transfers.AddRecipientActivity;

import app.network.ApiCallback;

/**
 * Result of asking the server to text a verification code. The code screen is already open, so
 * only a failure is reported.
 */
public final class VerificationCodeCallback extends ApiCallback<AbstractResponsePayload> {
    public final AddRecipientActivity activity;

    public VerificationCodeCallback(AddRecipientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AbstractResponsePayload response) {
        if (response == null || !response.isSuccess()) {
            Toast.makeText(activity, R.string.common_generic_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(activity, R.string.common_generic_network_error, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Opens the KYC liveness web view from ValmerioCardConfirmationActivity when a documents request
 * returns a non-null, successful response; a rejected response and a network error are ignored,
 * with no message and no change of screen.
 */
package valmerio.card.callbacks;

import android.content.Intent;

import com.dornero.valmerio.api.valmerio.models.docs.GetDocsResponse;
import com.dornero.valmerio.valmerio_card.ValmerioCardConfirmationActivity;
import com.dornero.valmerio.kyc.KycLivenessWebviewActivity;
import app.network.ApiCallback;

public final class ConfirmationDocumentsCallback extends ApiCallback {

    public final ValmerioCardConfirmationActivity activity;

    public ConfirmationDocumentsCallback(ValmerioCardConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        GetDocsResponse response = (GetDocsResponse) data;
        if (response != null && response.isSuccess()) {
            // Started from the confirmation screen, which is not finished and stays beneath it.
            activity.startActivity(new Intent(activity, KycLivenessWebviewActivity.class));
        }
    }

    @Override
    public final void onError(Throwable t) {
        // no-op
    }

    @Override
    public final void onComplete() {
        // no-op
    }
}

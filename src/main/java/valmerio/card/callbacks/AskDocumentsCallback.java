/*
 * Reacts to a documents request from ValmerioCardAskDocumentsActivity: only a non-null, successful
 * response opens the KYC liveness web view from that activity, while a rejected response or a
 * network error leaves the screen as it is and shows no message.
 */
package valmerio.card.callbacks;

import android.content.Intent;

import com.dornero.valmerio.api.valmerio.models.docs.GetDocsResponse;
import com.dornero.valmerio.valmerio_card.ValmerioCardAskDocumentsActivity;
import com.dornero.valmerio.kyc.KycLivenessWebviewActivity;
import app.network.ApiCallback;

public final class AskDocumentsCallback extends ApiCallback {

    public final ValmerioCardAskDocumentsActivity activity;

    public AskDocumentsCallback(ValmerioCardAskDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        GetDocsResponse response = (GetDocsResponse) data;
        if (response != null && response.isSuccess()) {
            // The liveness screen is started on top; the asking screen is not finished.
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

/*
 * Handles the documents response for the missing-KYC popup. A non-null successful response opens
 * KycLivenessWebviewActivity. A null or failed response, or any error, leaves the screen as it is
 * and shows nothing.
 */
package kyc.callbacks;

import android.content.Intent;

import com.dornero.valmerio.api.valmerio.models.docs.GetDocsResponse;
import com.dornero.valmerio.kyc.KycLivenessWebviewActivity;
import com.dornero.valmerio.kyc.MissingKycPopupActivity;

import app.network.ApiCallback;

public final class MissingKycCallback extends ApiCallback {

    public final MissingKycPopupActivity activity;

    public MissingKycCallback(MissingKycPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {}

    @Override
    public void onSuccess(final Object data) {
        final GetDocsResponse response = (GetDocsResponse) data;
        // Returns without any message, so the user gets no feedback for a failed response.
        if (response == null || !response.isSuccess())
            return;

        final MissingKycPopupActivity context = this.activity;
        context.startActivity(new Intent(context, KycLivenessWebviewActivity.class));
    }

    @Override
    public void onError(final Throwable e) {}
}

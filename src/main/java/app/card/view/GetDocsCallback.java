/*
 * Handles the documents request sent from MissingKycView's validate button. On a successful
 * response it starts the KYC liveness web-view activity from that view's context. An unsuccessful
 * response, an error or completion starts nothing.
 */
package app.card.view;

import android.content.Context;
import android.content.Intent;

import com.dornero.valmerio.api.valmerio.models.docs.GetDocsResponse;
import com.dornero.valmerio.kyc.KycLivenessWebviewActivity;
import app.network.ApiCallback;

public final class GetDocsCallback extends ApiCallback {

    /**
     * View whose context is used to start the next activity.
     */
    public final MissingKycView missingKycView;

    @Override
    public final void onSuccess(Object obj) {
        GetDocsResponse getDocsResponse = (GetDocsResponse)obj;
        if(getDocsResponse != null && getDocsResponse.isSuccess())
        {
            Context context = missingKycView.context;
            Intent intent = new Intent(context, KycLivenessWebviewActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }

    public GetDocsCallback(MissingKycView missingKycView) {
        super();
        this.missingKycView = missingKycView;
    }
}

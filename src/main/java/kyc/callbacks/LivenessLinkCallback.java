/*
 * Receives the liveness link response. When a link is present, it hands the loading to
 * LivenessUrlLoadRunnable on the UI thread; otherwise it shows a fixed failure toast. Errors show
 * the exception's message as a toast.
 */
package kyc.callbacks;

import android.widget.Toast;

import com.dornero.valmerio.api.valmerio.models.kyc.GetKycLivenessLinkResponse;
import com.dornero.valmerio.kyc.KycLivenessWebviewActivity;

import app.network.ApiCallback;

public final class LivenessLinkCallback extends ApiCallback {

    public final KycLivenessWebviewActivity activity;

    public LivenessLinkCallback(final KycLivenessWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(final Object data) {
        final KycLivenessWebviewActivity context = this.activity;
        final GetKycLivenessLinkResponse response = (GetKycLivenessLinkResponse) data;
        if (response.getLink() != null) {
            // The runnable reaches the activity through this callback's activity field, which is
            // why the callback is passed rather than the activity.
            context.runOnUiThread(new LivenessUrlLoadRunnable(this, response));
        } else {
            Toast.makeText(context.getApplicationContext(), "Impossible de charger la verification d'identité", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(final Throwable e) {
        Toast.makeText(this.activity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

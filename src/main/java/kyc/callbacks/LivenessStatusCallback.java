/*
 * Acts on the liveness status score returned by the server. A score of "-1" requests a new link,
 * whose result goes to LivenessLinkCallback. A score of "0" or "1" opens KycOutroActivity and
 * finishes this screen, and any other score shows a fixed failure toast. Errors only show their
 * message.
 */
package kyc.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.api.valmerio.models.kyc.GetKycLivenessLinkRequest;
import com.dornero.valmerio.api.valmerio.models.kyc.GetKycLivenessStatusResponse;
import com.dornero.valmerio.kyc.KycLivenessWebviewActivity;
import com.dornero.valmerio.kyc.KycOutroActivity;

import app.schedulers.IoScheduler;
import rx.android.schedulers.AndroidSchedulers;
import app.network.ApiCallback;

public final class LivenessStatusCallback extends ApiCallback {
    public final KycLivenessWebviewActivity activity;

    public LivenessStatusCallback(final KycLivenessWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(final Object data) {
        final KycLivenessWebviewActivity context = this.activity;
        final GetKycLivenessStatusResponse response = (GetKycLivenessStatusResponse) data;
        if (response.getScore().equals("-1")) {
            // The request runs on the IO scheduler and its result is delivered on the main thread,
            // so LivenessLinkCallback can show toasts and touch views directly.
            ValmerioApplication.apiService
                    .getKycLivenessLink(new GetKycLivenessLinkRequest())
                    .subscribeOn(IoScheduler.getInstance())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LivenessLinkCallback(context));
        } else {
            // Scores are compared as strings, and "0" and "1" end the step the same way; for
            // example, "2" or an empty string falls through to the toast.
            if (response.getScore().equals("0") || response.getScore().equals("1")) {
                context.startActivity(new Intent(context.getApplicationContext(), KycOutroActivity.class));
                // Finishing removes the web view screen from the back stack, so leaving the outro
                // does not return to it.
                context.finish();
            } else {
                Toast.makeText(context.getApplicationContext(), "Impossible de charger la verification d'identité", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(final Throwable e) {
        Toast.makeText(this.activity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

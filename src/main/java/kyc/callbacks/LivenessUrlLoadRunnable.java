/*
 * Runs on the UI thread after LivenessLinkCallback posts it: it loads the response link in the
 * activity's web view, shows the web view and hides the progress bar.
 */
package kyc.callbacks;

import android.view.View;

import com.dornero.valmerio.api.valmerio.models.kyc.GetKycLivenessLinkResponse;

public final class LivenessUrlLoadRunnable implements Runnable {

    public final LivenessLinkCallback parent;
    public final GetKycLivenessLinkResponse response;

    public LivenessUrlLoadRunnable(LivenessLinkCallback parent, GetKycLivenessLinkResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        LivenessLinkCallback parent = this.parent;
        parent.activity.webView.loadUrl(this.response.getLink());
        parent.activity.webView.setVisibility(View.VISIBLE);
        // INVISIBLE hides the progress bar but keeps its layout space, unlike GONE.
        parent.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}

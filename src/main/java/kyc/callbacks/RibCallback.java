/*
 * Receives the bank-details (RIB) response for the outro screen. When an IBAN is present, it posts
 * RibLoadRunnable to the UI thread to display it; otherwise it shows a fixed toast. Errors show
 * the exception's message.
 */
package kyc.callbacks;

import android.widget.Toast;

import com.dornero.valmerio.api.valmerio.models.bank_info.RibValmerioResponse;
import com.dornero.valmerio.kyc.KycOutroActivity;

import app.network.ApiCallback;

public final class RibCallback extends ApiCallback {

    public final KycOutroActivity activity;

    public RibCallback(KycOutroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(final Object data) {
        final RibValmerioResponse response = (RibValmerioResponse) data;
        final KycOutroActivity context = this.activity;
        // A missing IBAN is the only failure checked; no other field of the response is examined
        // here.
        if (response.getIban() != null) {
            context.runOnUiThread(new RibLoadRunnable(this, response));
            // Returns early so the failure toast only appears when there is no IBAN.
            return;
        }
        Toast.makeText(context.getApplicationContext(), "Impossible de charger le RIB Valmerio, réessayez plus tard. Si le problème persiste veuillez contacter le support.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(final Throwable e) {
        Toast.makeText(this.activity.getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}

/*
 * Copies the response's IBAN and BIC into parent.activity's two text views and hides its progress
 * bar; because it touches views, it must run on the UI thread.
 */
package kyc.callbacks;

import android.view.View;

import com.dornero.valmerio.api.valmerio.models.bank_info.RibValmerioResponse;

/**
 * Shows the account's IBAN and BIC on the outro screen, on the UI thread, and hides its progress
 * bar.
 */
public final class RibLoadRunnable implements Runnable {
    public final RibCallback parent;
    public final RibValmerioResponse response;

    public RibLoadRunnable(RibCallback parent, RibValmerioResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        parent.activity.ibanText.setText(response.getIban());
        parent.activity.bicText.setText(response.getBic());
        parent.activity.progressBar.setVisibility(View.GONE);
    }
}

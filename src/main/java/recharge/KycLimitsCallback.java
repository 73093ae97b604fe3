/*
 * Receives the KYC limits response for the card top-up fragment and stores it on the fragment.
 * Once limits are known it restores the form. Errors and null responses show a generic network
 * toast.
 */
package recharge;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transfers.KycLimitsResponse;
import com.dornero.valmerio.home.recharge_cb.RechargeCBFragment;

import app.network.ApiCallback;

public final class KycLimitsCallback extends ApiCallback {
    public final RechargeCBFragment fragment;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSuccess(Object result) {
        KycLimitsResponse response = (KycLimitsResponse) result;
        RechargeCBFragment fragment = this.fragment;
        if (response != null) {
            fragment.kycLimits = response;
        } else {
            Toast toast = Toast.makeText(fragment.getContext(), fragment.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT);
            toast.show();
        }

        // The check reads the fragment's field rather than the response. Limits stored by an
        // earlier call therefore still restore the view when this response is null.
        boolean hasLimits = false;
        if (fragment.kycLimits != null) {
            hasLimits = true;
        }

        if (hasLimits) {
            fragment.restoreViewState();
        }

}

    @Override
    public final void onError(Throwable error) {
        // An error only shows the toast; restoreViewState is not called on this path.
        Fragment fragment = this.fragment;
        Toast toast = Toast.makeText(fragment.getContext(), fragment.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT);
        toast.show();

    }

    public KycLimitsCallback(RechargeCBFragment fragment) {
        super();
        this.fragment = fragment;
    }
}

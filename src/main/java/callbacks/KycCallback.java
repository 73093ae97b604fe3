/*
 * Answers TopUpActivity's limits request. A response replaces the activity's kycLimits and resets
 * the form, while failures only show a toast.
 */
package callbacks;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transfers.KycLimitsResponse;
import com.dornero.valmerio.top_up.TopUpActivity;

import app.network.ApiCallback;

/**
 * Stores the KYC limits in TopUpActivity and brings its form back once limits are known.
 */
public final class KycCallback extends ApiCallback<KycLimitsResponse> {
    public final TopUpActivity activity;

    public KycCallback(TopUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(KycLimitsResponse response) {
        if (response != null) {
            activity.kycLimits = response;
        } else {
            Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
        }
        // This check comes after the branch, so a null response still resets the form when limits
        // from an earlier call remain. If no limits were ever received, the form stays as it is.
        if (activity.kycLimits != null) {
            activity.resetViewState();
        }
    }

    @Override
    public final void onError(Throwable error) {
        Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
    }
}

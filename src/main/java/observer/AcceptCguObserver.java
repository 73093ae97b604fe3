/*
 * Handles the server's answer to accepting the general conditions. The screen closes only on a
 * successful answer; a failed answer or a network error shows a toast and leaves it open.
 */
package observer;

import android.app.Activity;
import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.cgu.AcceptLastCGUResponse;

import app.network.ApiCallback;

/**
 * Closes the general conditions screen once the server has recorded the acceptance; otherwise the
 * screen stays so the user can accept again.
 */
public final class AcceptCguObserver extends ApiCallback<AcceptLastCGUResponse> {
    public final Activity activity;

    public AcceptCguObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AcceptLastCGUResponse response) {
        if (response != null && response.isSuccess()) {
            // Finishing the activity returns the user to the screen below it.
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.common_generic_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // On a network error the screen stays open, so the user can try again.
        Toast.makeText(activity, R.string.common_generic_network_error, Toast.LENGTH_SHORT).show();
    }
}

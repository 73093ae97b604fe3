/*
 * Handles the card-limit edit result for EditLimitsActivity: a null or rejected response shows the
 * server error as a toast and keeps the screen open, success finishes it, and a network error
 * shows the generic error toast.
 */
package valmerio.card.callbacks;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.EditCardLimitsResponse;
import com.dornero.valmerio.valmerio_card.EditLimitsActivity;
import app.network.ApiCallback;
import app.util.ActivityNavigator;
import app.errors.ErrorDialogs;

public final class EditLimitsCallback extends ApiCallback {

    public final EditLimitsActivity activity;

    public EditLimitsCallback(EditLimitsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        EditCardLimitsResponse response = (EditCardLimitsResponse) data;
        // A null response takes this branch too, so ActivityNavigator.getErrorMessage can receive
        // null here.
        if (response == null || !response.isSuccess()) {
            Toast.makeText(activity, ActivityNavigator.getErrorMessage(activity, response), Toast.LENGTH_SHORT).show();
        } else {
            activity.finish();
        }
    }

    @Override
    public final void onError(Throwable t) {
        Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
        ErrorDialogs.show(1056, activity, true);
    }
}

/*
 * Handles the result of a card-activation request for ActivateCardActivity: both outcomes first
 * close the activity's loading dialog if it is showing. A rejected response then shows the server
 * error text as a toast, and otherwise the activity finishes and the activated-card screen opens.
 * A network failure shows the generic network error toast instead.
 */
package valmerio.card.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.ActivateCardResponse;
import com.dornero.valmerio.valmerio_card.ActivateCardActivity;
import com.dornero.valmerio.valmerio_card.ValmerioCardActivatedActivity;
import app.network.ApiCallback;
import app.util.ActivityNavigator;

public final class ActivateCardCallback extends ApiCallback {

    /**
     * Screen that issued the request; only its loadingDialog and finish are used here, while the
     * toasts and the next screen go through the static ActivateCardActivity.context.
     */
    public final ActivateCardActivity activity;

    public ActivateCardCallback(ActivateCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        ActivateCardResponse response = (ActivateCardResponse) data;
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        if (response != null && !response.isSuccess()) {
            Toast.makeText(ActivateCardActivity.context, ActivityNavigator.getErrorMessage(ActivateCardActivity.context, response),
                    Toast.LENGTH_SHORT).show();
        } else {
            activity.finish();
            ActivateCardActivity.context.startActivity(new Intent(ActivateCardActivity.context, ValmerioCardActivatedActivity.class));
        }
    }

    @Override
    public final void onError(Throwable t) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        Toast.makeText(ActivateCardActivity.context, ActivateCardActivity.context.getString(R.string.common_generic_network_error),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
        // no-op
    }
}

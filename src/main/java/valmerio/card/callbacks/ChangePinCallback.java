/*
 * Handles the PIN-change result for ValmerioCardChangePinCardActivity: a null or rejected response
 * shows the error text from ActivityNavigator as a toast and keeps the screen open for another
 * try. A success shows the PIN-changed dialog and finishes the screen, and a network error shows
 * the generic error toast.
 */
package valmerio.card.callbacks;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.ChangeCardPinResponse;
import com.dornero.valmerio.valmerio_card.ValmerioCardChangePinCardActivity;
import app.network.ApiCallback;
import app.util.ActivityNavigator;

public final class ChangePinCallback extends ApiCallback {

    public final ValmerioCardChangePinCardActivity activity;

    public ChangePinCallback(ValmerioCardChangePinCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        ChangeCardPinResponse response = (ChangeCardPinResponse) data;
        if (response == null || !response.isSuccess()) {
            Toast.makeText(activity, ActivityNavigator.getErrorMessage(activity, response), Toast.LENGTH_SHORT).show();
        } else {
            ActivityNavigator.showPinChangedDialog(activity);
            activity.finish();
        }
    }

    @Override
    public final void onError(Throwable t) {
        Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
        // no-op
    }
}

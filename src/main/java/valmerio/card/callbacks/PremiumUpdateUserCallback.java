/*
 * Handles the profile update started by PremiumConfirmCardCallback: success moves
 * ValmerioCardPayForPremium to its next step, a null or rejected response shows the server error
 * as a toast, and a network error shows the generic error toast. In both failure cases the screen
 * stays open.
 */
package valmerio.card.callbacks;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserResponse;
import com.dornero.valmerio.valmerio_card.BaseValmerioCardActivity;
import com.dornero.valmerio.valmerio_card.ValmerioCardPayForPremium;
import app.network.ApiCallback;
import app.util.ActivityNavigator;

public final class PremiumUpdateUserCallback extends ApiCallback {

    public final ValmerioCardPayForPremium activity;

    public PremiumUpdateUserCallback(ValmerioCardPayForPremium activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        UpdateUserResponse response = (UpdateUserResponse) data;
        // The activity is used through its BaseValmerioCardActivity type, which provides the
        // proceedToNextActivity called below.
        BaseValmerioCardActivity activity = this.activity;
        if (response == null || !response.isSuccess()) {
            Toast.makeText(activity, ActivityNavigator.getErrorMessage(activity, response), Toast.LENGTH_SHORT).show();
        } else {
            activity.proceedToNextActivity();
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

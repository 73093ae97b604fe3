/*
 * Handles the answer to the bank detail update for the RIB form. It clears the form's in-progress
 * flag, then either closes the form with a result or returns it to state 1056 with a toast.
 */
package app.bank.info;

import android.app.Activity;
import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.bank_info.UpdateBankInfoResponse;
import com.dornero.valmerio.user_menu.bank_info.AddNewBankInfoRibActivity;

import app.errors.ErrorDialogs;
import app.network.ApiCallback;
import app.util.ActivityNavigator;

/**
 * Result of sending the new IBAN, BIC and RIB document. Success closes the form with RESULT_OK,
 * which the bank info screen (request 987) reports as pending validation; any other outcome
 * shows the form again. The validation flag is cleared on every outcome.
 */
public final class UpdateBankInfoCallback extends ApiCallback<UpdateBankInfoResponse> {
    public final AddNewBankInfoRibActivity activity;

    public UpdateBankInfoCallback(AddNewBankInfoRibActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(UpdateBankInfoResponse response) {
        // Cleared first on every path, so the flag never stays set whatever the outcome.
        activity.validationInProgress = false;
        if (response != null && response.isSuccess()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // The response is passed as is, null included, to build the toast's text.
            Toast.makeText(activity, ActivityNavigator.getErrorMessage(activity, response), Toast.LENGTH_SHORT).show();
            ErrorDialogs.show(1056, activity, true);
        }
    }

    @Override
    public final void onError(Throwable t) {
        activity.validationInProgress = false;
        // A thrown error gets the generic network text instead of a message built from a response.
        Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
        ErrorDialogs.show(1056, activity, true);
    }
}

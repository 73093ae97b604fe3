/*
 * Handles the IBAN validation response for AddNewBankInfoRibActivity and, when the form is
 * complete, chains into the bank info update. A null or failed response goes to onError, which
 * clears validationInProgress, shows a network error toast and shows state 1056. A response for
 * which isFinthcIban is true gets an error dialog instead. Otherwise, if the BIC, IBAN and
 * document are all present, the update request is sent with an UpdateBankInfoCallback.
 */
package com.dornero.valmerio.user_menu.bank_info;

import android.widget.Toast;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.bank_info.UpdateBankInfoRequest;
import com.dornero.valmerio.api.valmerio.models.bank_info.ValidateIbanResponse;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import app.schedulers.IoScheduler;
import app.bank.info.UpdateBankInfoCallback;
import app.util.ActivityNavigator;
import rx.android.schedulers.AndroidSchedulers;
import app.network.ApiCallback;
import app.errors.ErrorDialogs;

/**
 * This callback is used to handle IBAN validation
 */
public final class ValidateRibCallback extends ApiCallback<ValidateIbanResponse> {
    /**
     * Updates the activity's validationInProgress flag on every exit except the one that starts the bank
     * info update, which then owns the flag.
     */
    public final AddNewBankInfoRibActivity activity;

    public ValidateRibCallback(final AddNewBankInfoRibActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onSuccess(final ValidateIbanResponse response) {
        if (response == null || !response.isSuccess()) {
            activity.validationInProgress = false;
            // Passing null works because onError never reads the throwable, and onError clears the
            // flag again.
            onError(null);
            return;
        }

        if (response.isFinthcIban()) {
            activity.validationInProgress = false;
            final SimpleDialog.Builder builder = new SimpleDialog.Builder(activity);
            builder.message = activity.getString(R.string.add_new_bank_info_rib_error_valmerio_iban);
            builder.create().show();
            ErrorDialogs.show(1056, activity, true);
            return;
        }

        // The BIC is checked with spaces removed, so "AB CD" counts as "ABCD" and all-blank input
        // fails. A document must also have been chosen so that documentPath is set.
        if (activity.mBicEditText.getText().toString().replace(" ", "").length() > 0
                && ActivityNavigator.isValidIban(activity.getIban()) &&
                            activity.documentPath != null) {
            ErrorDialogs.show(1057, activity, true);
            final String iban = activity.getIban();
            final String bic = activity.mBicEditText.getText().toString().replace(" ", "");
            // The chosen document is encoded into the request's rib field.
            final String rib = ActivityNavigator.encodeFile(activity.documentPath);
            ValmerioApplication.apiService
                    .updateBankInfo(new UpdateBankInfoRequest(iban, bic, rib))
                    .subscribeOn(IoScheduler.getInstance()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UpdateBankInfoCallback(activity));
        } else {
            // An incomplete form only releases the flag, and no message is shown.
            activity.validationInProgress = false;
        }
    }

    @Override
    public final void onError(final Throwable e) {
        activity.validationInProgress = false;
        Toast.makeText(activity,
                activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
        ErrorDialogs.show(1056, activity, true);
    }
}

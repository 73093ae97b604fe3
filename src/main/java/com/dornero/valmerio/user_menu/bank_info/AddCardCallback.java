/*
 * Handles the result of a card update request for AddNewBankInfoCardActivity. A successful
 * response closes the activity. A null or unsuccessful response, or a failed call, puts the
 * generic add-card error on the card view and shows state 1056, and the screen stays open.
 */
package com.dornero.valmerio.user_menu.bank_info;

import android.util.Log;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserResponse;

import app.network.ApiCallback;
import app.errors.ErrorDialogs;

public final class AddCardCallback extends ApiCallback<UpdateUserResponse> {
    public final AddNewBankInfoCardActivity activity;

    public AddCardCallback(final AddNewBankInfoCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(final UpdateUserResponse response) {
        if (response == null || !response.isSuccess()) {
            activity.mAddCreditCardView.setError(R.string.common_generic_impossible_add_card_error);
            ErrorDialogs.show(1056, activity, true);
            return;
        }

        activity.finish();
    }

    @Override
    public final void onError(final Throwable e) {
        activity.mAddCreditCardView.setError(R.string.common_generic_impossible_add_card_error);
        ErrorDialogs.show(1056, activity, true);
        // The log tag is the activity's class name, not this callback's.
        Log.e(AddNewBankInfoCardActivity.class.getName(), "onError: ", e);
    }
}

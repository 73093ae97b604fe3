/*
 * Handles the user-data response for KycValidateUserDetailsActivity. On an accepted response it
 * stores the profile in UserState and fills the activity's details view. It then shows state 1056,
 * which that activity maps to its scroll view.
 */
package com.dornero.valmerio.kyc;

import android.widget.Toast;

import app.support.ActionDispatcher;
import app.support.ActionDispatcher.BankInfoData;

import com.dornero.valmerio.R;

import app.network.ApiCallback;

import app.session.UserState;

import app.errors.ErrorDialogs;

public final class KycValidateCallback extends ApiCallback {
    /**
     * The screen whose details view and display states this callback updates.
     */
    public final KycValidateUserDetailsActivity activity;

    @Override
    public final void onComplete() {
    }

    public KycValidateCallback(KycValidateUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object object) {
        BankInfoData bankInfoData = (BankInfoData) object;
        // Only a response accepted by isBothSuccessful is stored and shown.
        if (ActionDispatcher.isBothSuccessful(bankInfoData)) {
            UserState.getInstance().setProfile(bankInfoData);
            activity.mUserDetailsInfoView.populateFromUserInfo(bankInfoData.userInfo);
            ErrorDialogs.show(1056, this.activity, true);
            return;
        }
        // When the response is not a success, the progress state is dismissed and a network
        // error toast is shown, which is the same thing onError does.
        ErrorDialogs.show(1056, this.activity, true);
        Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(Throwable throwable) {
        ErrorDialogs.show(1056, this.activity, true);
        Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
    }
}

/*
 * Handles the result of a forgot-password API call made from a RecoverPasswordActivity. On a
 * successful response it shows a confirmation dialog whose main button is wired to a
 * LoginDialogCallback built from this callback. A failed response or a thrown error instead writes
 * an error message onto the activity's email field.
 */
package com.dornero.valmerio.login;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.login.ForgotPasswordResponse;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import app.util.ActivityNavigator;
import login.ui.LoginDialogCallback;
import app.network.ApiCallback;
import app.errors.ErrorDialogs;

public final class ForgotPasswordCallback extends ApiCallback {

    public ForgotPasswordCallback(RecoverPasswordActivity activity) {
        this.activity = activity;
    }

    public final RecoverPasswordActivity activity;

    @Override
    public final void onStart() {
        ErrorDialogs.show(1056, activity, true);
    }

    @Override
    public final void onError(Throwable error) {
        activity.mEmailEditText.setError(activity.getResources().getString(R.string.common_generic_network_error));
    }

    @Override
    public final void onSuccess(Object _response) {
        // The cast expects the API to deliver a ForgotPasswordResponse here; isSuccess then picks
        // between the confirmation dialog and the field error.
        ForgotPasswordResponse response = (ForgotPasswordResponse) _response;
        if (response.isSuccess()) {
            new SimpleDialog.Builder(activity)
                    .setMessage(activity.getResources().getString(R.string.recover_password_email_successfully_sent))
                    .setMainButtonListener(new LoginDialogCallback(this))
                    .create().show();
        } else {
            // This is a server-side refusal, so the text comes from ActivityNavigator reading the
            // response rather than the generic network string used in onError.
            activity.mEmailEditText.setError(ActivityNavigator.getErrorMessage(activity, response));
        }
    }
}

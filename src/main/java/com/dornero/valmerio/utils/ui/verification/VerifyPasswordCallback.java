/*
 * Receives the password check response for a VerifyPasswordView. It either passes the entered
 * password to the view's listener or writes an error message into the view.
 */
package com.dornero.valmerio.utils.ui.verification;

import app.network.ApiCallback;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.AbstractResponse;
import com.dornero.valmerio.api.valmerio.models.profile.VerifyPasswordResponse;

import app.util.ActivityNavigator;

public final class VerifyPasswordCallback extends ApiCallback<VerifyPasswordResponse> {

    public final VerifyPasswordView verifyPasswordView;

    public VerifyPasswordCallback(VerifyPasswordView verifyPasswordView) {
        this.verifyPasswordView = verifyPasswordView;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        // Any failure of the call shows the generic network error text.
        this.verifyPasswordView.setError(this.verifyPasswordView.getContext().getString(R.string.common_generic_network_error));
    }

    @Override
    public final void onSuccess(VerifyPasswordResponse verifyPasswordResponse) {
        String acquireApiErrorMessage;
        VerifyPasswordView verifyPasswordView = this.verifyPasswordView;
        // A null response shows the generic network error. A success with a listener set passes on
        // the current field text and returns before setError. Any other response takes its message
        // from ActivityNavigator.getErrorMessage.
        if (verifyPasswordResponse == null) {
            acquireApiErrorMessage = verifyPasswordView.getContext().getString(R.string.common_generic_network_error);
        } else if (verifyPasswordResponse.isSuccess() && verifyPasswordView.passwordVerifiedListener != null) {
            verifyPasswordView.passwordVerifiedListener.onPasswordVerified(verifyPasswordView.mPasswordTextView.getText().toString());
            return;
        } else {
            acquireApiErrorMessage = ActivityNavigator.getErrorMessage(verifyPasswordView.getContext(), (AbstractResponse) verifyPasswordResponse);
        }
        verifyPasswordView.setError(acquireApiErrorMessage);
    }
}

/*
 * Handles the result of the email-and-password sign-up request. A successful response stores the
 * email, mail-verification token and user id in the sign-up session, logs an analytics event, and
 * tells the step listener to move on. A null or unsuccessful response, or a transport error, calls
 * ErrorDialogs.show with code 1056 on the manager's view and sets an error on the email field.
 */
package com.dornero.valmerio.signup.managers;

import android.util.Log;

import app.session.SessionStore;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.signup.SignUpResponse;

import app.util.ActivityNavigator;

import app.support.AnalyticsTracker;

import app.network.ApiCallback;

import com.dornero.valmerio.signup.SignUpSession;

import app.errors.ErrorDialogs;

// Signup Completion as subscriber
public final class SignUpSubscriber extends ApiCallback {
    public final EmailPasswordStepViewManager manager;

    @Override
    public final void onComplete() {
        Log.d("Geronimo", "onCompleted: ");
    }

    @Override
    public final void onError(Throwable th) {
        Log.d("Geronimo", "onError: " + th);
        ErrorDialogs.show(1056, this.manager.view, true);
        // The message here is always the generic network text, never one taken from the throwable.
        this.manager.mEmailEditText.setError(this.manager.context.getString(R.string.common_generic_network_error));
    }

    @Override
    public final void onSuccess(Object obj) {
        SignUpResponse signUpResponse = (SignUpResponse) obj;
        Log.d("Geronimo", "onNext: " + signUpResponse);
        // A null response also lands here, so getErrorMessage then receives null.
        if (signUpResponse == null || !signUpResponse.isSuccess()) {
            ErrorDialogs.show(1056, this.manager.view, true);
            this.manager.mEmailEditText.setError(ActivityNavigator.getErrorMessage(this.manager.context, signUpResponse));
        } else if (signUpResponse.isSuccess()) {
            // Called before SessionStore.instance is read on the next line.
            SessionStore.init(null);
            SignUpSession signUpSession = SessionStore.instance.signUpSession;
            signUpSession.email = this.manager.email;
            signUpSession.verifyMailToken = signUpResponse.getVerifyMailToken();
            signUpSession.userId = signUpResponse.getUserId();
            AnalyticsTracker.instance.logEvent(this.manager.context2, "start_signup");
            // Called only after all three session fields are set.
            this.manager.listener.onStepChanged(this.manager);
        }
    }

    public SignUpSubscriber(EmailPasswordStepViewManager emailPasswordStepViewManager) {
        this.manager = emailPasswordStepViewManager;
    }
}

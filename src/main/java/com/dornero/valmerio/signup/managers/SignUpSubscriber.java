package com.dornero.valmerio.signup.managers;

import android.util.Log;

import app.session.SessionStore;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.signup.SignUpResponse;

import navigation.ActivityNavigator;

import analytics.AnalyticsTracker;

import subscribers.ApiCallback;

import sessiondata.SignUpSession;

import errorviews.ErrorDialogs;

// Signup Completion as subscriber
public final class SignUpSubscriber extends ApiCallback {
    /**
     * Handles the sign up call result for the email and password step.
     */
    public final EmailPasswordStepViewManager manager;

    @Override
    public final void onCompleted() {
        Log.d("Geronimo", "onCompleted: ");
    }

    @Override
    public final void onError(Throwable th) {
        Log.d("Geronimo", "onError: " + th);
        // A network failure shows error group 1056 and puts a generic network error on the email
        // field.
        ErrorDialogs.showErrorDialog(1056, this.manager.view, true);
        this.manager.mEmailEditText.setError(this.manager.context.getString(R.string.common_generic_network_error));
    }

    @Override
    public final void onNext(Object obj) {
        SignUpResponse signUpResponse = (SignUpResponse) obj;
        Log.d("Geronimo", "onNext: " + signUpResponse);
        // A null or failed response is treated like an error, but the message comes from the
        // response when there is one.
        if (signUpResponse == null || !signUpResponse.isSuccess()) {
            ErrorDialogs.showErrorDialog(1056, this.manager.view, true);
            this.manager.mEmailEditText.setError(ActivityNavigator.getErrorMessage(this.manager.context, signUpResponse));
        } else if (signUpResponse.isSuccess()) {
            // The session store is reset before the new sign up data is written into it.
            SessionStore.init(null);
            SignUpSession signUpSession = SessionStore.instance.signUpSession;
            signUpSession.email = this.manager.email;
            // The verification token and user id are kept for the later mail verification step.
            signUpSession.verifyMailToken = signUpResponse.getVerifyMailToken();
            signUpSession.userId = signUpResponse.getUserId();
            AnalyticsTracker.instance.track(this.manager.context2, "start_signup");
            // Tracking happens before advancing, so the start event is recorded even if the next
            // step fails.
            this.manager.listener.onStepCompleted(this.manager);
        }
    }

    public SignUpSubscriber(EmailPasswordStepViewManager emailPasswordStepViewManager) {
        this.manager = emailPasswordStepViewManager;
    }
}

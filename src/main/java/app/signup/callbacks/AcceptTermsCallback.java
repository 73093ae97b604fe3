package app.signup.callbacks;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.signup.AcceptTermsResponse;
import com.dornero.valmerio.signup.SignUpActivity;
import com.dornero.valmerio.signup.managers.GeneralConditionsStepViewManager;

import app.network.ApiCallback;
import app.errors.ErrorDialogs;
import app.util.ActivityNavigator;
import app.support.AnalyticsTracker;
import app.session.SessionStore;

/**
 * When user accepts the terms
 * <p>
 * 1. If success, set first name & token on SignUpActivity so other steps can use them.
 * <p>
 * 2. If success, call {@link SessionStore#init(Context)} and store the custom Firebase token.
 * <p>
 * 3. If success, change to the next step.
 */
public final class AcceptTermsCallback extends ApiCallback {

    public final GeneralConditionsStepViewManager manager;

    @Override
    public final void onComplete() {
        Log.d("Geronimo", "onCompleted: ");
    }

    @Override
    public final void onError(Throwable e) {
        Log.d("Geronimo", "onError: ");
        // Network failures show the same error dialog code as a rejected response, plus a generic
        // toast.
        ErrorDialogs.show(1056, manager.view, true);
        Toast.makeText(manager.context, manager.context.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
    }

    public AcceptTermsCallback(GeneralConditionsStepViewManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess(Object responseObject) {

        AcceptTermsResponse response = (AcceptTermsResponse) responseObject;

        // A null response is treated like a rejected one, so every field read below can assume a
        // successful, non-null response.
        if (response == null || !response.isSuccess()) {
            ErrorDialogs.show(1056, manager.view, true);
            Toast.makeText(manager.context, ActivityNavigator.getErrorMessage(manager.context, response), Toast.LENGTH_SHORT).show();
            return;
        }


        // Tracked before the session is set up, so the event is sent even if a later step throws.
        AnalyticsTracker.instance.logEvent(manager.view.getContext(), "successfulsignup");

        // 1. Keep first name & token on the activity for the following steps
        SignUpActivity activity = (SignUpActivity) manager.listener.getActivity();
        String firstName = response.getFirstName();
        String accessToken = response.getAccessToken();
        activity.firstName = firstName;
        activity.accessToken = accessToken;

        // 2. Initialise the session and set the custom Firebase token
        SessionStore.init(manager.context);
        SessionStore.instance.setCustomFirebaseToken(response.getCustomFirebaseToken());

        // 3. Change to next step
        manager.listener.onStepChanged(manager);
    }

}

/*
 * Receives the result of the complete-profile API call for the personal information step. A
 * successful response moves the sign-up flow to the next step through the manager's listener. A
 * network failure, or a null or unsuccessful response, shows an error dialog and a toast and
 * leaves the step unchanged.
 */
package app.signup.callbacks;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.signup.CompleteProfileResponse;
import com.dornero.valmerio.signup.managers.PersonalInformationStepViewManager;

import app.network.ApiCallback;
import app.errors.ErrorDialogs;
import app.util.ActivityNavigator;

/**
 * Complete profile callback
 * <p>
 * Changes to the next step on success, otherwise shows the error.
 */
public final class CompleteProfileCallback extends ApiCallback {

    public final PersonalInformationStepViewManager manager;

    public CompleteProfileCallback(PersonalInformationStepViewManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {
        Toast.makeText(manager.context, manager.context.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
        ErrorDialogs.show(1056, manager.view, true);
    }

    @Override
    public final void onSuccess(Object responseObject) {

        // A null response passes the cast and is caught by the check below; a non-null object of
        // another type throws ClassCastException.
        CompleteProfileResponse response = (CompleteProfileResponse) responseObject;

        if (response == null || !response.isSuccess()) {
            ErrorDialogs.show(1056, manager.view, true);
            Toast.makeText(manager.context, ActivityNavigator.getErrorMessage(manager.context, response), Toast.LENGTH_SHORT).show();
            return;
        }

        // 1. If success, change to next step
        if (response.isSuccess()) {
            // Reached only with a non-null, successful response.
            manager.listener.onStepChanged(manager);
        }
    }
}

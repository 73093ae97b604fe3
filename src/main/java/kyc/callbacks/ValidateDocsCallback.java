/*
 * Handles the document validation result in the chain that UpdateUserDetailsCallback starts. On a
 * non-null successful response it reloads the user data through ActionDispatcher with a
 * SubmitResultCallback, then calls ErrorDialogs with 1056. A failed response or an error makes the
 * same call and shows a toast: the server's message for a failed response, and a generic network
 * message for an error.
 */
package kyc.callbacks;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.docs.ValidateDocsResponse;
import com.dornero.valmerio.kyc.KycValidateUserDetailsActivity;

import app.errors.ErrorDialogs;
import app.support.ActionDispatcher;
import app.network.ApiCallback;
import app.util.ActivityNavigator;

public final class ValidateDocsCallback extends ApiCallback {

    public final KycValidateUserDetailsActivity activity;

    public ValidateDocsCallback(KycValidateUserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(final Object data) {
        final ValidateDocsResponse response = (ValidateDocsResponse) data;
        final KycValidateUserDetailsActivity context = this.activity;
        if (response != null && response.isSuccess()) {
            // The reload is started before the dialog call; SubmitResultCallback stores the
            // profile only when both parts of the data succeed.
            ActionDispatcher.loadUserData(new SubmitResultCallback(context));
            ErrorDialogs.show(1056, context, true);
        } else {
            ErrorDialogs.show(1056, context, true);
            // The response may be null here, and the message is built with the application
            // context.
            Toast.makeText(context, ActivityNavigator.getErrorMessage(context.getApplicationContext(), response), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(final Throwable e) {
        final KycValidateUserDetailsActivity context = this.activity;
        ErrorDialogs.show(1056, context, true);
        Toast.makeText(context, context.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
    }
}

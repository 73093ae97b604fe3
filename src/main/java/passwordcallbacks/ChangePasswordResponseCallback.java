/*
 * Handles the server's answer to a password change made from ChangePasswordActivity. Both outcomes
 * start with the same ErrorDialogs.show(1056, activity, true) call. A successful response then
 * opens a SimpleDialog whose main button finishes the activity. A null or refused response shows a
 * short toast built by ActivityNavigator.getErrorMessage. A network failure shows a generic
 * network-error toast and then makes that same ErrorDialogs call.
 */
package passwordcallbacks;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.ChangePasswordResponse;
import com.dornero.valmerio.user_menu.security.ChangePasswordActivity;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import app.errors.ErrorDialogs;
import app.network.ApiCallback;
import app.util.ActivityNavigator;

/**
 * Result of luser/changePassword: success confirms in a popup whose button closes the screen; a
 * refusal or a network failure shows the form again with a toast.
 */
public final class ChangePasswordResponseCallback extends ApiCallback<ChangePasswordResponse> {
    public final ChangePasswordActivity activity;

    public ChangePasswordResponseCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ChangePasswordResponse response) {
        // This runs before the branch, so it happens on success and on refusal alike.
        ErrorDialogs.show(1056, activity, true);
        if (response != null && response.isSuccess()) {
            final SimpleDialog.Builder dialogBuilder = new SimpleDialog.Builder(activity);
            dialogBuilder.message = activity.getString(R.string.change_password_password_modified);
            // The dialog is marked not cancelable, which leaves the main button, the one that
            // finishes the activity, to close the screen.
            dialogBuilder.cancelable = false;
            dialogBuilder.mainButtonListener = new SimpleDialog.OnMainButtonClickListener() {
                @Override
                public final void onClick() {
                    activity.finish();
                }
            };
            dialogBuilder.create().show();
        } else {
            // This branch is also reached with a null response, and getErrorMessage is given that
            // null as it is.
            Toast.makeText(activity, ActivityNavigator.getErrorMessage(activity, response), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onError(Throwable t) {
        Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
        ErrorDialogs.show(1056, activity, true);
    }
}

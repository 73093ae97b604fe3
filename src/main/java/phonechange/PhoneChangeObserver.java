/*
 * Handles the answer to a phone number change on ChangePhoneNumberActivity. On a successful
 * response it starts a user data reload without waiting for it, toasts the confirmation and
 * finishes the activity at once. On a null or refused response it toasts the message from
 * ActivityNavigator.getErrorMessage and leaves the screen open. A network failure only shows the
 * generic network-error toast.
 */
package phonechange;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.ChangePhoneResponse;
import com.dornero.valmerio.user_menu.phone.ChangePhoneNumberActivity;

import app.network.ApiCallback;
import app.support.ActionDispatcher;
import app.support.UserDataSubscriber;
import app.util.ActivityNavigator;

/**
 * Result of luser/changePhone: on success the user data is reloaded so the new number shows, and
 * the screen closes; otherwise the reason is shown and the user stays on the screen.
 */
public final class PhoneChangeObserver extends ApiCallback<ChangePhoneResponse> {
    public final ChangePhoneNumberActivity activity;

    public PhoneChangeObserver(ChangePhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ChangePhoneResponse response) {
        if (response != null && response.isSuccess()) {
            // The reload is fired before finish() and is not awaited; its answer goes to the new
            // UserDataSubscriber, not to this activity.
            ActionDispatcher.loadUserData(new UserDataSubscriber());
            Toast.makeText(activity, activity.getString(R.string.change_phone_number_phone_modified), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, ActivityNavigator.getErrorMessage(activity, response), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onError(Throwable t) {
        Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
    }
}

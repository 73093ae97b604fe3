/*
 * Handles the response to a profile update sent from EditUserProfileActivity. A successful
 * response does not close the screen. Instead it starts a reload of user data through
 * ActionDispatcher.loadUserData with a FetchUserInfoCallback, which finishes the activity once the
 * fresh data is stored. A null or failed response shows the message derived from that response,
 * plus the error dialog. A thrown error shows the generic network-error toast instead.
 */
package app.profile.callbacks;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserResponse;
import com.dornero.valmerio.user_menu.profile.EditUserProfileActivity;

import app.support.ActionDispatcher;
import app.util.ActivityNavigator;

import app.network.ApiCallback;

import app.errors.ErrorDialogs;

public final class UpdateUserProfileCallback extends ApiCallback {
    public final EditUserProfileActivity activity;

    @Override
    public final void onSuccess(Object o) {
        UpdateUserResponse updateUserResponse = (UpdateUserResponse) o;
        if (updateUserResponse != null && updateUserResponse.isSuccess()) {
            if(updateUserResponse.isSuccess()) {
                // Chaining the reload here means the activity only returns after the new profile
                // data has been fetched.
                ActionDispatcher.loadUserData(new FetchUserInfoCallback(activity));
            }
        } else {
            // This branch also runs for a null response, in which case getErrorMessage receives
            // null.
            Toast.makeText(activity, ActivityNavigator.getErrorMessage(activity, updateUserResponse), Toast.LENGTH_SHORT).show();
            ErrorDialogs.show(1056, activity, true);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        Context context;
        Log.e("com.dornero.valmerio.user_menu.profile.EditUserProfileActivity", "onError: ", throwable);
        context = (Context) activity;
        Context context1 = context;
        Context ctx = context;
        int errorText = R.string.common_generic_network_error;
        Toast.makeText(context1, ctx.getString(errorText), Toast.LENGTH_SHORT).show();
        ErrorDialogs.show(1056, context, true);
    }

    public UpdateUserProfileCallback(EditUserProfileActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onComplete() {}
}

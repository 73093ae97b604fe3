/*
 * Handles the result of reloading the user's profile data after an edit. If both the user-info and
 * the user-status responses are present and successful, it stores them in the shared UserState
 * singleton and closes the EditUserProfileActivity. On close it returns result code -1 with
 * profileUpdatedExtra set to true on the activity's own intent. Any other outcome shows a short
 * generic network-error toast and the same error dialog on that activity; this covers a null
 * bundle, a missing or failed response, or a thrown error.
 */
package app.profile.callbacks;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserStatusResponse;
import com.dornero.valmerio.user_menu.profile.EditUserProfileActivity;

import app.session.UserState;
import app.support.ActionDispatcher;

import app.network.ApiCallback;

import app.errors.ErrorDialogs;

public final class FetchUserInfoCallback extends ApiCallback {

    public final EditUserProfileActivity activity;

    @Override
    public final void onSuccess(Object o) {
        // The payload bundles both responses; if the bundle is null, control falls through to the
        // error path below.
        ActionDispatcher.BankInfoData bd = (ActionDispatcher.BankInfoData) o;
        Intent intent;
        if (bd != null) {
            GetUserInfoResponse ui = bd.userInfo;
            if (ui != null && ui.isSuccess()) {
                GetUserStatusResponse us = bd.userStatus;
                if (us != null && us.isSuccess()) {
                    // Both responses are stored only after both have succeeded, so this path never
                    // writes one without the other.
                    UserState.getInstance();
                    UserState.instance.userInfo = ui;
                    UserState.getInstance();
                    UserState.instance.userStatus = us;
                    intent = activity.getIntent();
                    intent.putExtra("profileUpdatedExtra", true);
                    // -1 is Activity.RESULT_OK, and the caller can read profileUpdatedExtra from
                    // the returned intent.
                    activity.setResult(-1, intent);
                    activity.finish();
                    return;
                }
            }
        }
        // Reached when the bundle is null or when either response is null or unsuccessful.
        Context context = (Context) activity;
        Context context1 = context;
        int errorText = R.string.common_generic_network_error;
        Toast.makeText(context1, context.getString(errorText), Toast.LENGTH_SHORT).show();
        ErrorDialogs.show(1056, activity, true);
    }

    @Override
    public final void onError(Throwable throwable) {
        Context context;
        // The activity's class name is used as the log tag.
        Log.e("com.dornero.valmerio.user_menu.profile.EditUserProfileActivity", "onError: ", throwable);
        context = (Context) activity;
        Context context1 = context;
        Context ctx = context;
        int errorText = R.string.common_generic_network_error;
        Toast.makeText(context1, ctx.getString(errorText), Toast.LENGTH_SHORT).show();
        ErrorDialogs.show(1056, context, true);
    }

    public FetchUserInfoCallback(EditUserProfileActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onComplete() {}
}

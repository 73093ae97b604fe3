/*
 * Chains a profile reload after the picture update succeeds and stores the reloaded data in
 * UserState. Update failures and reload errors both end in toasts on the borrowing confirmation
 * screen.
 */
package app.borrowings;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserResponse;
import com.dornero.valmerio.home.borrowings.creation.ConfirmNewBorrowingActivity;

import app.session.UserState;
import app.support.ActionDispatcher;
import app.util.ActivityNavigator;
import rx.Subscriber;

/**
 * Result of sending the new profile picture: on success the profile is reloaded into UserState,
 * so the screen sees the picture is no longer missing.
 */
public final class UpdateUserCallback extends Subscriber<UpdateUserResponse> {
    public final ConfirmNewBorrowingActivity activity;

    public UpdateUserCallback(ConfirmNewBorrowingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(UpdateUserResponse response) {
        // Failure stops here, so no reload is started for an update that did not go through.
        if (response == null || !response.isSuccess()) {
            Toast.makeText(activity, ActivityNavigator.getErrorMessage(activity, response), Toast.LENGTH_SHORT).show();
            return;
        }
        ActionDispatcher.loadUserData(new Subscriber<ActionDispatcher.BankInfoData>() {
            @Override
            public void onNext(ActionDispatcher.BankInfoData data) {
                // A partly failed reload is dropped silently: the stored profile is left unchanged
                // and no toast appears.
                if (ActionDispatcher.isBothSuccessful(data)) {
                    UserState.setProfile(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Reload errors reuse the outer handler, so they show the same network toast as a
                // failed update call.
                UpdateUserCallback.this.onError(e);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {
    }
}

/*
 * Handles the reply to a user update made from the borrowing details screen. A successful
 * UpdateUserResponse starts a reload of user data through ActionDispatcher.loadUserData, with a
 * BorrowingReloadCallback bound to the same activity. A null or unsuccessful reply goes to
 * onError, which shows a generic error toast and then error dialog 1056.
 */
package borrowings.ui;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserResponse;
import com.dornero.valmerio.borrowings.details.BorrowingDetailsActivity;

import app.support.ActionDispatcher;

import app.network.ApiCallback;

import app.errors.ErrorDialogs;

public final class BorrowingActivityUpdateCallback extends ApiCallback {
    public final BorrowingDetailsActivity activity;

    public BorrowingActivityUpdateCallback(BorrowingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(/* @Nullable */ Object data) {
        final UpdateUserResponse updateUserResponse = (UpdateUserResponse) data;
        // A null body counts as failure, and onError receives null because there is no exception
        // to pass.
        if (updateUserResponse == null || !updateUserResponse.isSuccess()) {
            onError(null);
        } else {
            final BorrowingDetailsActivity activity = this.activity;
            ActionDispatcher.loadUserData(new BorrowingReloadCallback(activity));
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        Toast.makeText(this.activity,
                this.activity.getString(R.string.common_generic_error),
                Toast.LENGTH_SHORT)
                .show();
        ErrorDialogs.show(1056, this.activity, true);
    }
}

/*
 * Handles the second step after a user update: it receives the reloaded BankInfoData and stores it
 * in the UserState singleton. It then re-runs the activity's init() so the borrowing details
 * redraw. If ActionDispatcher.isBothSuccessful rejects the data, it shows the same generic toast
 * and error dialog 1056 as BorrowingActivityUpdateCallback.
 */
package borrowings.ui;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.borrowings.details.BorrowingDetailsActivity;

import app.session.UserState;

import app.support.ActionDispatcher;

import app.network.ApiCallback;

import app.errors.ErrorDialogs;

public final class BorrowingReloadCallback extends ApiCallback {
    public final BorrowingDetailsActivity activity;

    public BorrowingReloadCallback(BorrowingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(/* @Nullable */ Object data) {
        final ActionDispatcher.BankInfoData bankInfoData = (ActionDispatcher.BankInfoData) data;
        if (ActionDispatcher.isBothSuccessful(bankInfoData)) {
            // The data is stored before init() so that the activity reads the fresh state.
            UserState.getInstance().setProfile(bankInfoData);
            this.activity.init();
        } else {
            onError(null);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        Toast.makeText(this.activity,
                this.activity.getString(R.string.common_generic_error),
                Toast.LENGTH_SHORT).show();
        ErrorDialogs.show(1056, this.activity, true);
    }
}

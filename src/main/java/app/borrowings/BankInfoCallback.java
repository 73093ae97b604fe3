/*
 * Routes the bank info answer for a new borrowing to one of three outcomes: close the screen on
 * failure, show the details, or open the RIB form and wait for its result.
 */
package app.borrowings;

import android.content.Intent;
import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.bank_info.BankInfoResponse;
import com.dornero.valmerio.home.borrowings.creation.ConfirmNewBorrowingActivity;
import com.dornero.valmerio.user_menu.bank_info.AddNewBankInfoRibActivity;

import app.util.ActivityNavigator;
import rx.Subscriber;

/**
 * Bank info for a new borrowing: with a signed mandate the summary is shown at once; otherwise the
 * mandate screen is opened, and its result comes back to the activity with request code 90.
 */
public final class BankInfoCallback extends Subscriber<BankInfoResponse> {
    public final ConfirmNewBorrowingActivity activity;

    public BankInfoCallback(ConfirmNewBorrowingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BankInfoResponse response) {
        // A null body counts as a failure, like an unsuccessful one, and the confirmation screen
        // closes after the toast.
        if (response == null || !response.isSuccess()) {
            Toast.makeText(activity, ActivityNavigator.getErrorMessage(activity, response), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else if (response.isMandateStatusComplete()) {
            activity.showBorrowingDetails();
        } else {
            Intent intent = new Intent(activity, AddNewBankInfoRibActivity.class);
            // The whole response travels in the intent under BANK_INFO_EXTRA, so its type must be
            // storable as an Intent extra.
            intent.putExtra("BANK_INFO_EXTRA", response);
            activity.startActivityForResult(intent, 90);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Like a failed response, a thrown error closes the screen after the toast.
        Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onCompleted() {
    }
}

/*
 * Turns the borrowing creation answer into navigation. Success replaces the confirmation screen
 * with the borrowings list. Failures keep the screen and return it to state 1056 with a toast.
 */
package app.borrowings;

import android.content.Intent;
import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.CreateBorrowingResponse;
import com.dornero.valmerio.home.borrowings.creation.ConfirmNewBorrowingActivity;
import com.dornero.valmerio.lendings.my.MyBorrowingsLendingsActivity;

import app.errors.ErrorDialogs;
import app.util.ActivityNavigator;
import rx.Subscriber;

/**
 * Result of publishing a borrowing request: on success the user's borrowings are shown and the
 * confirmation screen closes; on failure the summary comes back with the server's message.
 */
public final class CreateBorrowingCallback extends Subscriber<CreateBorrowingResponse> {
    public final ConfirmNewBorrowingActivity activity;

    public CreateBorrowingCallback(ConfirmNewBorrowingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(CreateBorrowingResponse response) {
        // Null and unsuccessful bodies are treated alike, and the screen stays open, unlike on
        // success.
        if (response == null || !response.isSuccess()) {
            ErrorDialogs.show(1056, activity, true);
            Toast.makeText(activity, ActivityNavigator.getErrorMessage(activity, response), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(activity, MyBorrowingsLendingsActivity.class);
            intent.putExtra("screenExtra", "screenBorrowingsExtra");
            ActivityNavigator.startActivity(activity, intent, false);
            // The confirmation screen finishes after the new one is started, so going back does
            // not return to it.
            activity.finish();
        }
    }

    @Override
    public void onError(Throwable e) {
        // A thrown error is handled like a failed body, except that the toast uses the generic
        // network text.
        ErrorDialogs.show(1056, activity, true);
        Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {
    }
}

/*
 * Reacts to the document fetch. Success moves on to the liveness web view; anything else only
 * shows a toast and leaves the screen as it is.
 */
package app.borrowings;

import android.content.Intent;
import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.docs.GetDocsResponse;
import com.dornero.valmerio.home.borrowings.creation.CreateBorrowingWithoutCardActivity;
import com.dornero.valmerio.kyc.KycLivenessWebviewActivity;

import app.util.ActivityNavigator;
import rx.Subscriber;

/**
 * Result of fetching the KYC documents from the borrowing screen without card; success opens the
 * liveness web view where the documents are added.
 */
public final class GetDocsCallback extends Subscriber<GetDocsResponse> {
    public final CreateBorrowingWithoutCardActivity activity;

    public GetDocsCallback(CreateBorrowingWithoutCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(GetDocsResponse response) {
        if (response != null && response.isSuccess()) {
            // The fetched response is not passed on, and the opened screen gets no extras.
            activity.startActivity(new Intent(activity, KycLivenessWebviewActivity.class));
        } else {
            // Null bodies are treated as failures, and the message is built from the response as
            // it stands.
            Toast.makeText(activity, ActivityNavigator.getErrorMessage(activity, response), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Thrown errors get the generic network text.
        Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {
    }
}

/*
 * An RxJava Subscriber for one details request. A successful response is attached to the view's
 * current BorrowingRequest, where ActivityNavigator.getMoneyPaid reads it later, and is then drawn
 * by bindDetails. Failures only show a toast.
 */
package callbacks;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingDetailsResponse;
import com.dornero.valmerio.lendings.views.SmallLendingView;

import app.util.ActivityNavigator;
import rx.Subscriber;

/**
 * Receives the details of the borrowing a SmallLendingView shows, keeps them on its request and
 * fills the details part of the view.
 */
public final class BorrowingDetailsCallback extends Subscriber<BorrowingDetailsResponse> {
    public final SmallLendingView view;

    public BorrowingDetailsCallback(SmallLendingView view) {
        this.view = view;
    }

    @Override
    public void onNext(BorrowingDetailsResponse response) {
        if (response == null || !response.isSuccess()) {
            Toast.makeText(view.getContext(), ActivityNavigator.getErrorMessage(view.getContext(), response), Toast.LENGTH_SHORT).show();
            return;
        }
        // A view rebound to another request meanwhile keeps its own details.
        if (view.borrowingRequest != null && response.getBorrowingId() != null
                && response.getBorrowingId().equals(view.borrowingRequest.getBorrowingId())) {
            view.borrowingRequest.setBorrowingDetailsResponse(response);
            view.bindDetails(response);
        }
    }

    @Override
    public void onError(Throwable e) {
        // After a network failure the request has no details, so getMoneyPaid keeps returning null
        // for it.
        Toast.makeText(view.getContext(), view.getContext().getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {
    }
}

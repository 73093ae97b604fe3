/*
 * An RxJava Subscriber bound to one home view. onNext passes a successful response's borrowings to
 * showBorrowings or shows the server's message in a toast. onError shows a network error, and
 * completion does nothing.
 */
package borrowings;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.ListAllBorrowingsResponse;
import com.dornero.valmerio.home.borrowings.list.ListAllBorrowingsHomeView;

import app.util.ActivityNavigator;
import rx.Subscriber;

/**
 * Result of listing the borrowing requests with the current filters: the home view keeps the list
 * and shows it.
 */
public final class BorrowingsCallback extends Subscriber<ListAllBorrowingsResponse> {
    public final ListAllBorrowingsHomeView homeView;

    public BorrowingsCallback(ListAllBorrowingsHomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void onNext(ListAllBorrowingsResponse response) {
        // A null or unsuccessful response leaves the shown list unchanged. getErrorMessage falls
        // back to the generic text when the server sent no message.
        if (response == null || !response.isSuccess()) {
            Toast.makeText(homeView.getContext(), ActivityNavigator.getErrorMessage(homeView.getContext(), response), Toast.LENGTH_SHORT).show();
            return;
        }
        homeView.showBorrowings(response.getBorrowings());
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(homeView.getContext(), homeView.getContext().getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {
    }
}

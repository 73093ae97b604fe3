/*
 * Handles the result of a lendings request for a MyLendingsView. A null or failed response shows a
 * toast, an empty list hides the summary and shows dialog 1059, and otherwise dialog 1056 is
 * shown, the adapter's list is replaced, and the top summary gets three label and amount pairs.
 * The view's context must be a MyBorrowingsLendingsActivity, since both the empty and filled paths
 * cast to it.
 */
package app.lendings;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.lendings.MyLendingsResponse;
import com.dornero.valmerio.lendings.my.MyBorrowingsLendingsActivity;
import com.dornero.valmerio.lendings.my.MyLendingsView;

import app.errors.ErrorDialogs;
import android.util.Log;
import app.network.ApiCallback;
import app.util.ActivityNavigator;

public final class MyLendingsCallback extends ApiCallback {

    public final MyLendingsView view;

    public MyLendingsCallback(MyLendingsView view) {
        this.view = view;
    }

    @Override
    public final void onSuccess(Object r) {
        // A null result passes the cast and is handled below; a response of any other type throws
        // ClassCastException.
        final MyLendingsResponse response = (MyLendingsResponse) r;

        if (response == null || !response.isSuccess()) {
            Toast.makeText(view.getContext(), ActivityNavigator.getErrorMessage(view.getContext(), response), Toast.LENGTH_SHORT).show();
            return;
        }
        if (response.getLendings().size() == 0) {
            final MyBorrowingsLendingsActivity activity = (MyBorrowingsLendingsActivity) view.getContext();
            activity.hideTopResume();
            ErrorDialogs.show(1059, view, true);
            return;
        }
        ErrorDialogs.show(1056, view, true);

        // Clearing before adding replaces the list, so a repeated load does not duplicate
        // lendings.
        view.adapter.items.clear();
        view.adapter.items.addAll(response.getLendings());
        view.adapter.notifyDataSetChanged();
        ((MyBorrowingsLendingsActivity) view.getContext()).populateTopSummary(
                view.getContext().getString(R.string.my_lendings_to_be_repaid),
                ActivityNavigator.valueOrDefault(response.getTotalAmountToBeRepaid(), "0"),
                view.getContext().getString(R.string.my_lendings_lent),
                ActivityNavigator.valueOrDefault(response.getTotalAmountLent(), "0"),
                view.getContext().getString(R.string.my_lendings_repaid),
                ActivityNavigator.valueOrDefault(response.getTotalAmountRepaid(), "0"));
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable t) {
        // Network failures only log and toast, leaving the list as it was.
        Log.e("Gelog", "MyLendingsView - onError: ", t);
        Toast.makeText(view.getContext(), view.getContext().getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT)
                .show();
    }
}

/*
 * Handles the result of a borrowing-details request for a MyBorrowingDetailsActivity. A successful
 * response is stored on the activity's borrowingRequest, which is then shown. A null response, an
 * unsuccessful response and any error all end in the same short generic network-error toast.
 * onStart does nothing.
 */
package app.borrowings.ui;

import android.content.Context;
import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingDetailsResponse;
import com.dornero.valmerio.borrowings.my.MyBorrowingDetailsActivity;

import app.network.ApiCallback;

public final class BorrowingDetailsCallback extends ApiCallback<BorrowingDetailsResponse> {
    public final MyBorrowingDetailsActivity activity;

    public BorrowingDetailsCallback(MyBorrowingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(BorrowingDetailsResponse result) {
        if (result != null && result.isSuccess()) {
            // The response is attached before the call below, so the request object passed to
            // showBorrowingDetails already carries it.
            activity.borrowingRequest.setBorrowingDetailsResponse(result);
            activity.showBorrowingDetails(activity.borrowingRequest);
        } else {
            Toast.makeText(activity,
                    activity.getString(R.string.common_generic_network_error),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Context context = activity;
        Toast.makeText(context,
                context.getString(R.string.common_generic_network_error),
                Toast.LENGTH_SHORT).show();
    }
}

package com.dornero.valmerio.lendings.my;

import android.util.Log;

import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingDetailsResponse;

import rx.Subscriber;

import app.errors.ErrorDialogs;

/**
 * Receives the details for one row and switches that row between content and error states.
 */
public final class BorrowingDetailsObserver extends Subscriber {

    public final MyLendingContentItemView itemView;

    public BorrowingDetailsObserver(MyLendingContentItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onNext(Object o) {
        BorrowingDetailsResponse borrowingDetailsResponse = (BorrowingDetailsResponse) o;
        // The id check drops a response whose id differs from the row's current request, for
        // example when a recycled row has been rebound to another request.
        if (borrowingDetailsResponse != null
            && borrowingDetailsResponse.isSuccess()
            && borrowingDetailsResponse.getBorrowingId()
            .equals(itemView.borrowingRequest.getBorrowingId())) {

            // ok
            itemView.borrowingRequest.setBorrowingDetailsResponse(borrowingDetailsResponse);

            // status
            itemView.updateStatusTitle(itemView.borrowing);

            // borrowed
            itemView.mSmallLendingView.bind(itemView.borrowingRequest, itemView.borrowing);

            // ok
            ErrorDialogs.show(1056, itemView, true);
        } else {
            // ko
            ErrorDialogs.show(1059, itemView, true);
        }
    }

    /**
     * A failed request also shows the error state instead of leaving the progress bar spinning.
     */
    @Override
    public final void onError(Throwable e) {
        // ko
        ErrorDialogs.show(1059, itemView, true);
        Log.e("com.dornero.valmerio.lendings.my.MyLendingContentItemView", "onError: ", e);
    }

    @Override
    public final void onCompleted() {
    }
}

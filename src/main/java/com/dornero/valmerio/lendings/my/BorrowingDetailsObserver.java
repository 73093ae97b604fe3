/*
 * Applies the result of one borrowing-details request to a single list row, and drops results that
 * arrive after the row has been rebound to another borrowing. The constructor records the row's
 * borrowing id, and isStale compares it with the row's current id before anything is touched. A
 * successful response whose id matches is cached on the request. The status title and small
 * lending view are then redrawn, and the row switches to state 1056. A null or unsuccessful
 * response switches it to 1059.
 */
package com.dornero.valmerio.lendings.my;

import android.util.Log;

import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingDetailsResponse;

import rx.Subscriber;

import app.errors.ErrorDialogs;

public final class BorrowingDetailsObserver extends Subscriber {

    public final MyLendingContentItemView itemView;

    /**
     * Null when the row had no request at construction, which makes isStale always return false.
     */
    private final Object boundBorrowingId;

    public BorrowingDetailsObserver(MyLendingContentItemView itemView) {
        this.itemView = itemView;
        this.boundBorrowingId = itemView.borrowingRequest != null
            ? itemView.borrowingRequest.getBorrowingId() : null;
    }

    /**
     * Example: the observer was built for id "A" and the row has since been rebound to "B", so
     * this returns true and the result is discarded.
     */
    private boolean isStale() {
        return boundBorrowingId != null && itemView.borrowingRequest != null
            && !boundBorrowingId.equals(itemView.borrowingRequest.getBorrowingId());
    }

    @Override
    public final void onNext(Object o) {
        BorrowingDetailsResponse borrowingDetailsResponse = (BorrowingDetailsResponse) o;
        if (isStale()) {
            return;
        }
        // A successful response whose id differs from the row's current id matches neither branch,
        // so the display state is left as it was.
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
        } else if (borrowingDetailsResponse == null || !borrowingDetailsResponse.isSuccess()) {
            // ko
            ErrorDialogs.show(1059, itemView, true);
        }
    }

    /**
     * A failed request for the row's current borrowing also shows the error state instead of
     * leaving the progress bar spinning.
     */
    @Override
    public final void onError(Throwable e) {
        // Errors for a row that has moved on are only logged, so they cannot replace the newer
        // borrowing's display.
        if (isStale()) {
            Log.e("com.dornero.valmerio.lendings.my.MyLendingContentItemView", "onError: ", e);
            return;
        }
        // ko
        ErrorDialogs.show(1059, itemView, true);
        Log.e("com.dornero.valmerio.lendings.my.MyLendingContentItemView", "onError: ", e);
    }

    @Override
    public final void onCompleted() {
    }
}

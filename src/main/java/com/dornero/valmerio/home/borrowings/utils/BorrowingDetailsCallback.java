/*
 * Handles the borrowing-details reply that SmallBorrowingView.bindBorrowing requests, delivered on
 * the main thread by the subscription there. A failed or empty reply shows a short toast; a good
 * one is stored on the view's borrowing and its donation amount fills the gift text.
 */
package com.dornero.valmerio.home.borrowings.utils;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingDetailsResponse;

import app.util.ActivityNavigator;

import app.network.ApiCallback;

public final class BorrowingDetailsCallback extends ApiCallback<BorrowingDetailsResponse> {

    private final SmallBorrowingView view;

    @Override
    public void onSuccess(BorrowingDetailsResponse bId) {

        // A null body and one whose isSuccess() is false both count as failure, and the toast text
        // is derived from that same, possibly null, reply.
        if (bId == null || !bId.isSuccess()) {
            Toast.makeText(view.getContext(), ActivityNavigator.getErrorMessage(view.getContext(), bId), Toast.LENGTH_SHORT).show();
            return;
        }
        // Caching the reply means a later bindBorrowing of this request shows the gift without
        // fetching again.
        view.borrowing.setBorrowingDetailsResponse(bId);
        view.mGift.setText(String.format("%s€", ActivityNavigator.valueOrDefault(bId.getDonationAmount(), "0")));
    }

    public BorrowingDetailsCallback(SmallBorrowingView view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(view.getContext(), view.getContext().getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
    }
}

/*
 * Receives the user data loaded by NewBorrowingHomeView.refresh and decides what that view shows
 * next. A successful response is stored in UserState, then either switches the view to state 6,
 * the payment-default view registered in its constructor, or chains a borrowing-limits request
 * handled by BorrowingLimitsCallback. Unsuccessful responses and errors only show a generic
 * network error dialog; no view state is switched for them.
 */
package com.dornero.valmerio.home.borrowings.creation;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import app.session.UserState;

import app.schedulers.IoScheduler;
import app.support.ActionDispatcher;
import app.network.ApiCallback;
import app.errors.ErrorDialogs;
import rx.android.schedulers.AndroidSchedulers;

public final class BorrowingHomeCallback extends ApiCallback<ActionDispatcher.BankInfoData> {
    public final NewBorrowingHomeView borrowingHomeView;

    public BorrowingHomeCallback(final NewBorrowingHomeView borrowingHomeView) {
        this.borrowingHomeView = borrowingHomeView;
    }

    @Override
    public void onSuccess(ActionDispatcher.BankInfoData response) {
        // The profile is stored before branching, so later reads of UserState, such as the KYC
        // status checked by the no-thanks button, see this response.
        if (ActionDispatcher.isBothSuccessful(response)) {
            UserState.getInstance();
            UserState.setProfile(response); // Updates the user state with the response.

            // Payment default also restyles the action bar and hides its end text, the
            // my-borrowings link. Otherwise the limits request is subscribed on the IO scheduler
            // and observed on the main thread, so its callback can touch the view.
            if (response.userStatus.isPaymentDefault()) {
                ErrorDialogs.show(6, borrowingHomeView, true);
                borrowingHomeView.mValmerioActionBar.setStyle(1);
                borrowingHomeView.mValmerioActionBar.hideEndText();
            } else {
                /* Get user borrowings limits. */
                ValmerioApplication.apiService.getBorrowingLimits()
                        .subscribeOn(IoScheduler.getInstance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BorrowingLimitsCallback(borrowingHomeView));
            }
        } else {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(borrowingHomeView.getContext());
            builder.message = borrowingHomeView.getContext().getString(R.string.common_generic_network_error);
            builder.create().show();
        }
    }

    @Override
    public void onError(Throwable e) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(borrowingHomeView.getContext());
        builder.message = borrowingHomeView.getContext().getString(R.string.common_generic_network_error);
        builder.create().show();
    }

    @Override
    public void onComplete() {

    }
}

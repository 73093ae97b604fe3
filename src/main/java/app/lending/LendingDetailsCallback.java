/*
 * Handles the lending details response for the details screen. A missing or unsuccessful result
 * shows a toast and error dialog 1059. Otherwise the lending is stored on the activity and its
 * borrowing details are fetched next.
 */
package app.lending;

import android.widget.Toast;

import app.network.ApiCallback;
import app.errors.ErrorDialogs;
import app.schedulers.IoScheduler;
import rx.android.schedulers.AndroidSchedulers;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.lendings.Lending;
import com.dornero.valmerio.lendings.my.details.LendingDetailsSubscriber;
import com.dornero.valmerio.lendings.my.details.MyLendingDetailsActivity;

public final class LendingDetailsCallback extends ApiCallback {
    public final MyLendingDetailsActivity activity;

    public LendingDetailsCallback(MyLendingDetailsActivity myLendingDetailsActivity) {
        super();

        activity = myLendingDetailsActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        Lending lending = (Lending) obj;
        if (null == lending || !lending.isSuccess()) {
            Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
            ErrorDialogs.show(1059, activity, true);
            return;
        }
        // The lending is stored before the second request starts, so it is already on the activity
        // when LendingDetailsSubscriber receives the borrowing details.
        activity.lending = lending;
        // The request runs on the IO scheduler and is observed on the main thread, so the
        // subscriber's callbacks run on the UI thread.
        ValmerioApplication.apiService.getBorrowingDetails(lending.getBorrowingRequest().getBorrowingId()).subscribeOn(IoScheduler.getInstance()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LendingDetailsSubscriber(activity));
    }

    @Override
    public void onError(Throwable th) {
        // A failed call gets the same toast and dialog as an unsuccessful response.
        Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
        ErrorDialogs.show(1059, activity, true);
    }

    @Override
    public void onComplete() {
    }
}

/*
 * Click handler that hides the wallet's information popup and then reports it as read. The popup
 * is hidden at once on the main thread, before the network call, so closing never waits for the
 * server. The call runs on RxJava's IO scheduler; its success is ignored and a failure is only
 * printed.
 */
package walletscreen;

import android.view.View;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.BasicResponse;
import com.dornero.valmerio.home.wallet.WalletHomeView;

import app.network.ApiCallback;
import rx.schedulers.Schedulers;

/**
 * Closes the wallet's info popup and tells the server it was read, so it is not shown again.
 */
public final class CloseInfoPopupClickListener implements View.OnClickListener {
    public final WalletHomeView walletHomeView;

    public CloseInfoPopupClickListener(WalletHomeView walletHomeView) {
        this.walletHomeView = walletHomeView;
    }

    @Override
    public void onClick(View view) {
        // R.id.information_popup must be found inside walletHomeView, or the next line throws a
        // NullPointerException.
        View popup = walletHomeView.findViewById(R.id.information_popup);
        popup.clearAnimation();
        popup.setVisibility(View.GONE);
        ValmerioApplication.apiService.setInfoPopupRead()
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiCallback<BasicResponse>() {
                    @Override
                    public void onSuccess(BasicResponse response) {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // There is no retry: the popup stays hidden on this screen whether or not
                        // the server recorded it.
                        throwable.printStackTrace();
                    }
                });
    }
}

/*
 * Each click sends a fresh outlet request on IoScheduler, receives the answer on the main thread
 * and hands the returned link to any app that views URIs. Every kind of failure ends in a short
 * toast.
 */
package app.recharge.cash;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.api.valmerio.models.cash_topup.GetYesByCashOutletsRequest;
import com.dornero.valmerio.api.valmerio.models.cash_topup.GetYesByCashOutletsResponse;
import com.dornero.valmerio.home.recharge_cash.RechargeCashFragment;

import app.network.ApiCallback;
import app.schedulers.IoScheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Asks the backend for the page of the outlets where cash can be paid in, and opens it.
 */
public final class StoreLocationClickListener implements View.OnClickListener {
    public final RechargeCashFragment fragment;

    public StoreLocationClickListener(RechargeCashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The request is sent with no fields set, and a new one is built for each click.
        ValmerioApplication.apiService.getYesByCashOutlets(new GetYesByCashOutletsRequest())
                .subscribeOn(IoScheduler.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GetYesByCashOutletsResponse>() {
                    @Override
                    public void onSuccess(GetYesByCashOutletsResponse response) {
                        // A success without a link is treated as a failure, since there is nothing
                        // to open.
                        if (response != null && response.isSuccess() && response.getLink() != null) {
                            // ACTION_VIEW with the parsed link leaves the choice of app to the
                            // system.
                            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.getLink())));
                        } else {
                            // Unsuccessful or null answers show the generic error text, which
                            // differs from the network text used in onError.
                            Toast.makeText(fragment.getContext(), R.string.common_generic_error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        Toast.makeText(fragment.getContext(), R.string.common_generic_network_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}

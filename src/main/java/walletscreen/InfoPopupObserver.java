/*
 * Callback for the info popup request on the wallet home. A successful response is handed to an
 * InfoPopupRunnable posted to the main looper, because view work must happen on the main thread. A
 * null or refused response, or a failure, leaves the wallet unchanged.
 */
package walletscreen;

import android.os.Handler;
import android.os.Looper;

import com.dornero.valmerio.api.valmerio.models.news.GetInfoPopupResponse;
import com.dornero.valmerio.home.wallet.InfoPopupRunnable;
import com.dornero.valmerio.home.wallet.WalletHomeView;

import app.network.ApiCallback;

/**
 * Receives the info popup on the IO thread and hands it to InfoPopupRunnable on the main thread,
 * which fills and shows the popup.
 */
public final class InfoPopupObserver extends ApiCallback<GetInfoPopupResponse> {
    public final WalletHomeView walletHomeView;

    public InfoPopupObserver(WalletHomeView walletHomeView) {
        this.walletHomeView = walletHomeView;
    }

    @Override
    public void onSuccess(GetInfoPopupResponse response) {
        if (response != null && response.isSuccess()) {
            // A new Handler on the main looper works from any thread, whichever one delivers the
            // response.
            new Handler(Looper.getMainLooper()).post(new InfoPopupRunnable(this, response));
        }
    }

    /**
     * Without the popup data the wallet simply shows no popup.
     */
    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }
}

/*
 * Forwards the contest game answer to ContestDescUpdater by posting it to the main looper. The
 * callback passes itself, and its public fragment field leads to the screen.
 */
package app.recharge.cash;

import android.os.Handler;
import android.os.Looper;

import com.dornero.valmerio.api.valmerio.models.news.GetContestGameResponse;
import com.dornero.valmerio.home.recharge_cash.ContestDescUpdater;
import com.dornero.valmerio.home.recharge_cash.RechargeCashFragment;

import app.network.ApiCallback;

/**
 * Receives the contest game of the cash top-up screen and hands it to ContestDescUpdater on the
 * main thread, which fills the contest popup and shows it when the contest has started.
 */
public final class ContestGameCallback extends ApiCallback<GetContestGameResponse> {
    public final RechargeCashFragment fragment;

    public ContestGameCallback(RechargeCashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(GetContestGameResponse response) {
        // Posting makes the update run on the main thread, whatever thread calls onSuccess. The
        // response is passed as is, null included.
        new Handler(Looper.getMainLooper()).post(new ContestDescUpdater(this, response));
    }

    @Override
    public final void onError(Throwable error) {
        // Without a contest the popup simply stays hidden.
    }
}

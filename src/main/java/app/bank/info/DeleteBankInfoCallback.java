/*
 * Runs on the combined user data result for the bank info screen. It stores the profile, then
 * chains a fetch of the saved bank details and switches the screen's view state by the outcome. A
 * failed payload or a thrown error at either step ends in state 1059; only a successful second
 * response reaches 1056.
 */
package app.bank.info;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.api.valmerio.models.bank_info.BankInfoResponse;
import com.dornero.valmerio.user_menu.bank_info.BankInfoActivity;

import app.errors.ErrorDialogs;
import app.network.ApiCallback;
import app.session.UserState;
import app.support.ActionDispatcher;

/**
 * Loads the bank info screen: the refreshed user data first, then the saved bank details, which
 * the RIB button hands on. Content shows once both have answered, the error state otherwise.
 */
public final class DeleteBankInfoCallback extends ApiCallback<ActionDispatcher.BankInfoData> {
    public final BankInfoActivity activity;

    public DeleteBankInfoCallback(BankInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(ActionDispatcher.BankInfoData bankInfoData) {
        // Both parts of the combined data must have succeeded. One failed part is enough to stop
        // before the profile is touched.
        if (!ActionDispatcher.isBothSuccessful(bankInfoData)) {
            ErrorDialogs.show(1059, activity, true);
            return;
        }
        // The profile is stored before the second request, so it stays set even if the bank
        // details then fail.
        UserState.setProfile(bankInfoData);
        // The second call runs on the io scheduler and answers on the main thread, where the
        // activity's views can be changed.
        ValmerioApplication.apiService.getBankInfo()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BankInfoResponse>() {
                    @Override
                    public void onSuccess(BankInfoResponse response) {
                        if (response != null && response.isSuccess()) {
                            // The response is kept on the activity before the state switch, so it
                            // is already in place when state 1056 shows.
                            activity.bankInfoResponse = response;
                            ErrorDialogs.show(1056, activity, true);
                        } else {
                            ErrorDialogs.show(1059, activity, true);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ErrorDialogs.show(1059, activity, true);
                    }
                });
    }

    @Override
    public final void onError(Throwable t) {
        ErrorDialogs.show(1059, activity, true);
    }
}

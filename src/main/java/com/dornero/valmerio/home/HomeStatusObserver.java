/*
 * Handles the bank-info response for HomeActivity. On success it stores the profile in the
 * UserState singleton and refreshes the wallet balance. Only while the activity has no current
 * view, it picks the first screen. That path may open the missing-KYC popup, then lets
 * HomeActivity.handlePaymentRecovery take over. Only when recovery returns false does it run the
 * default payment handling and show the view chosen by activity.selectedScreen. On error, a first
 * load falls back to the wallet tab.
 */
package com.dornero.valmerio.home;

import android.content.Intent;
import android.content.SharedPreferences;

import com.dornero.valmerio.kyc.MissingKycPopupActivity;
import com.dornero.valmerio.kyc.utils.KycStatus;

import app.support.ActionDispatcher;
import app.network.ApiCallback;
import app.errors.ErrorDialogs;
import app.session.SessionStore;
import app.session.UserState;

public final class HomeStatusObserver extends ApiCallback {
    public final HomeActivity activity;

    public HomeStatusObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        // The cast assumes the response is ActionDispatcher.BankInfoData; any other type throws
        // ClassCastException here.
        ActionDispatcher.BankInfoData bankInfoData = (ActionDispatcher.BankInfoData) o;

        // When isBothSuccessful is false nothing happens at all, not even the wallet fallback that
        // onError gives.
        if (ActionDispatcher.isBothSuccessful(bankInfoData)) {

            UserState.getInstance().setProfile(bankInfoData);

            final HomeActivity activity = this.activity;

            // This runs on every successful response, so a home that already shows a view stays
            // current even though the screen switch below is skipped.
            activity.mWalletHomeView.refreshBalance();

            // Switch view
            if (activity.currentView == null) {
                // Show the missing KYC popup when KYC information is missing and the card waits for KYC
                UserState userState = UserState.getInstance();
                String kycStatus = userState.userStatus.getKycStatus();
                // A null KYC status counts as missing, and the card status is null-checked before
                // equals. For example, status null with card status pending_kyc enters this block;
                // any other card status does not.
                if ((kycStatus == null || kycStatus.equals(KycStatus.MISSING_INFORMATION.getApiStatus())) && userState.userStatus.getCardStatus() != null && userState.userStatus.getCardStatus().equals("pending_kyc")) {
                    SessionStore.init(activity);
                    SharedPreferences preferences = SessionStore.instance.prefs;
                    // The flag defaults to true, so the popup opens unless false was stored under
                    // this key. SessionStore.init is called before SessionStore.instance is read.
                    boolean b = preferences.getBoolean("canLaunchMissingKycPopup", true);

                    if (b) {
                        Intent intent = new Intent(activity, MissingKycPopupActivity.class);
                        // Starting the popup does not return from this method, so the home view
                        // below is still chosen behind it.
                        activity.startActivity(intent);
                    }
                }
                // If handlePaymentRecovery returns true, both the default payment handling and the
                // tab switch are skipped here.
                if (!activity.handlePaymentRecovery()) {
                    activity.handlePaymentDefault(true);

                    // Switch view to selected tab
                    ErrorDialogs.show(1056, activity, false);
                    // Screen codes 202, 204 and 206 select bottom-bar items 1, 3 and 4, and 201
                    // goes through showMyCard. Any code not listed opens the wallet with item 2,
                    // the same fallback onError uses.
                    switch (activity.selectedScreen) {
                        case 204:
                            activity.showView(activity.mRechargeCashView);
                            activity.mRechargeCashView.refresh();
                            activity.mHomeBottomBar.selectItem(3);
                            break;
                        case 202:
                            activity.showView(activity.mRechargeCBView);
                            activity.mRechargeCBView.refresh();
                            activity.mHomeBottomBar.selectItem(1);
                            break;
                        case 206:
                            activity.showView(activity.mAdvantagesHomeView);
                            activity.mAdvantagesHomeView.refresh();
                            activity.mHomeBottomBar.selectItem(4);
                            break;
                        case 205:
                            activity.showView(activity.mTransferHomeView);
                            activity.mTransferHomeView.refresh();
                            break;
                        case 201:
                            activity.showMyCard();
                            break;
                        // The borrowing views, like 205, select no bottom bar tab.
                        case 207:
                            activity.showView(activity.mNewBorrowingHomeView);
                            activity.mNewBorrowingHomeView.refresh();
                            break;
                        case 208:
                            activity.showView(activity.mListAllBorrowingsHomeView);
                            activity.mListAllBorrowingsHomeView.refresh();
                            break;
                        default:
                            activity.showView(activity.mWalletHomeView);
                            activity.mWalletHomeView.refresh();
                            activity.mHomeBottomBar.selectItem(2);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        // Errors are printed; on the first load the wallet tab is shown so home is not left empty.
        t.printStackTrace();
        if (activity.currentView == null) {
            activity.showView(activity.mWalletHomeView);
            activity.mWalletHomeView.refresh();
            activity.mHomeBottomBar.selectItem(2);
        }
    }

    @Override
    public final void onComplete() {

    }

}

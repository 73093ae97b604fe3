/*
 * Hosts the home screen. The bottom bar and eight tab views sit in one layout, and showView keeps
 * exactly one tab visible while recording it in currentView. The static starters clear the task
 * and pass a screen code in HOME_SCREEN_EXTRA. handleIntent reads the extras in onCreate and again
 * for each new intent, loads user data and may ask for location permission. Two local broadcast
 * receivers are active only between onResume and onPause. Activity and permission results are sent
 * to tab views by request code. Taps on the bottom bar call back into showMyCard and showView.
 */
package com.dornero.valmerio.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;
import com.hipay.fullservice.core.models.Transaction;
import com.hipay.fullservice.screen.activity.ForwardWebViewActivity;
import com.dornero.valmerio.R;
import com.dornero.valmerio.valmerio_card.MyValmerioCardFragment;
import com.dornero.valmerio.api.valmerio.models.borrowings.ListAllBorrowingsRequest;
import com.dornero.valmerio.home.advantages.AdvantagesHomeView;
import com.dornero.valmerio.home.borrowings.creation.NewBorrowingHomeView;
import com.dornero.valmerio.home.borrowings.list.ListAllBorrowingsHomeView;
import com.dornero.valmerio.home.mycard.MyCardHomeView;
import com.dornero.valmerio.home.recharge_cash.RechargeCashView;
import com.dornero.valmerio.home.recharge_cb.RechargeCBView;
import com.dornero.valmerio.home.transfer.TransferHomeView;
import com.dornero.valmerio.home.transfer.views.BeneficiaryView;
import com.dornero.valmerio.home.wallet.WalletHomeView;

import app.util.ActivityNavigator;
import app.support.ActionDispatcher;
import app.support.PermissionHelper;
import app.base.BaseActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class HomeActivity extends BaseActivity
        implements
        HomeBottomBar.OnItemClickListener,
        BeneficiaryView.PermissionListener,
        MyValmerioCardFragment.CardFragmentView {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Carries an int screen code. handleIntent falls back to 203 when the extra is missing, zero
     * or negative.
     */
    public static final String HOME_SCREEN_EXTRA = "homeScreenExtra";
    public static final String NAME_EXTRA = "NAME";
    public static final String IS_AFTER_SIGN_UP_EXTRA = "IS_AFTER_SIGN_UP";
    @BindView(R.id.home_activity_bottom_bar)
    HomeBottomBar mHomeBottomBar;

    @BindView(R.id.home_activity_my_card_view)
    MyCardHomeView mMyCardHomeView;
    @BindView(R.id.home_activity_wallet_view)
    WalletHomeView mWalletHomeView;
    @BindView(R.id.home_activity_transfer_view)
    TransferHomeView mTransferHomeView;
    @BindView(R.id.home_activity_advantages_view)
    AdvantagesHomeView mAdvantagesHomeView;
    @BindView(R.id.home_activity_recharge_cb_view)
    RechargeCBView mRechargeCBView;
    @BindView(R.id.home_activity_recharge_cash_view)
    RechargeCashView mRechargeCashView;
    @BindView(R.id.home_activity_new_borrowing_view)
    NewBorrowingHomeView mNewBorrowingHomeView;
    @BindView(R.id.home_activity_list_all_borrowings_view)
    ListAllBorrowingsHomeView mListAllBorrowingsHomeView;
    /**
     * The last view passed to showView, or null before the first call. Back handling, the refresh
     * in onResume and the 9845 result all depend on it.
     */
    public View currentView = null;
    public int selectedScreen = -1;
    /**
     * Setting this to false skips the current view's refresh on the next onResume only, because
     * onResume sets it back to true.
     */
    public boolean resumeRefresh = true;
    /**
     * Cleared while the location request from handleIntent is pending and set again by
     * onRequestPermissionsResult. isPinRequired returns it.
     */
    public boolean permissionAllowed = true;

    /**
     * Reloads user data whenever a balance-update broadcast arrives. It is registered in onResume
     * and unregistered in onPause.
     */
    public final BroadcastReceiver balanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ActionDispatcher.loadUserData(new HomeStatusObserver(HomeActivity.this));
        }
    };

    public boolean afterSignUp;
    public String userName;

    public final SilentPushReceiver silentPushReceiver = new SilentPushReceiver();

    public static void startHomeScreen(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Screen code 203 is also the value handleIntent uses when no valid code is given.
        intent.putExtra(HOME_SCREEN_EXTRA, 203);

        ActivityNavigator.startActivity(context, intent, false);
    }

    public static void startNamedHome(Context context, String name, boolean isAfterSignUp) {

        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(NAME_EXTRA, name);
        intent.putExtra(IS_AFTER_SIGN_UP_EXTRA, isAfterSignUp);
        // Code 201 goes with the name and sign-up flag that showMyCard uses for its one-time
        // welcome.
        intent.putExtra(HOME_SCREEN_EXTRA, 201);

        ActivityNavigator.startActivity(context, intent, false);
    }

    /**
     * Clears the task and opens home on the given screen: 207 the new borrowing view, 208 the
     * other users' borrowing requests.
     */
    public static void startHomeScreen(Context context, int homeScreen) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(HOME_SCREEN_EXTRA, homeScreen);

        ActivityNavigator.startActivity(context, intent, false);
    }

    /**
     * Back to home from a finished flow: the wallet (203).
     */
    public static void start(Context context) {
        startHomeScreen(context);
    }

    /**
     * Home on the card tab (201), with the welcome when a name and the sign-up flag are given.
     */
    public static void startHomeAtLandingSpot(Context context, String name, boolean isAfterSignUp) {
        startNamedHome(context, name, isAfterSignUp);
    }

    public final void handleIntent() {
        // Both extras are read from the current intent on every call. The flag defaults to false
        // and the name to null when absent.
        afterSignUp = getIntent().getBooleanExtra(IS_AFTER_SIGN_UP_EXTRA, false);
        userName = getIntent().getStringExtra(NAME_EXTRA);
        ActionDispatcher.loadUserData(new HomeStatusObserver(this));

        // The prompt only appears when the permission is neither granted nor blocked.
        // permissionAllowed stays false until any permission result comes back.
        if (!PermissionHelper.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && PermissionHelper.isNoneBlocked(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionAllowed = false;
            PermissionHelper.requestPermissions(
                    109,
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }

        Intent intent = getIntent();
        // For example, an intent with no extra gives -1, which is not above 0, so 203 is used. An
        // extra of 207 is kept as 207.
        selectedScreen = intent != null && intent.getIntExtra(HOME_SCREEN_EXTRA, -1) > 0 ? intent.getIntExtra(HOME_SCREEN_EXTRA, -1) : 203;
        mTransferHomeView.setPermissionListener(this);
    }

    public final void showMyCard() {
        showView(mMyCardHomeView);
        // The welcome flag is handed to the fragment only once. Both fields are then cleared, so
        // later visits to this tab set isAfterSignUp to false.
        if (afterSignUp && !TextUtils.isEmpty(userName)) {
            mMyCardHomeView.myCardFragment.isAfterSignUp = afterSignUp;
            afterSignUp = false;
            userName = null;
        } else {
            mMyCardHomeView.myCardFragment.isAfterSignUp = false;
        }
        mMyCardHomeView.refresh();
        // Only highlights the first bar item. The view switch already happened in showView above.
        mHomeBottomBar.selectItem(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2351) {
            mMyCardHomeView.myCardFragment.onActivityResult(requestCode, resultCode, data);
        }
        // The 3-D Secure result of a payment started from the card top-up tab
        if (requestCode == ForwardWebViewActivity.REQUEST_CODE) {
            // Passes null to onTransactionResult when the result has no data or no "Transaction"
            // bundle.
            mRechargeCBView.fragment.onTransactionResult(data != null && data.getBundleExtra("Transaction") != null
                    ? Transaction.fromBundle(data.getBundleExtra("Transaction")) : null);
        }
        // These ifs are independent of each other and of the else-if chain below, so one request
        // code can reach more than one branch.
        if(requestCode == 9876 || requestCode == 998 || requestCode == 997){
            mTransferHomeView.handleActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 100 && resultCode == RESULT_OK) {
            mWalletHomeView.refresh();
        } else if ((requestCode == 987 || requestCode == 989) && data != null) {
            mTransferHomeView.handleActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 786 && data != null && data.hasExtra("filtersExtra")) {
            mListAllBorrowingsHomeView.applyFilters((ListAllBorrowingsRequest) data.getSerializableExtra("filtersExtra"));
        } else if(requestCode == 3907) {
            mTransferHomeView.handleActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 9845) {
            // A 9845 result reaches the transfer view only while it is the current view. Otherwise
            // it is dropped.
            if (!(currentView instanceof WalletHomeView)) {
                if (currentView instanceof TransferHomeView) {
                    ((TransferHomeView) currentView).handleActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        boolean handled = false;
        // Only the transfer view takes over back presses. Scene 104 returns to the beneficiary
        // step, 103 to the amount step and 105 to the first-time hint. Any other scene or view
        // falls through to the default back behaviour.
        if (currentView != null) {
            // Transfer
            if (currentView == mTransferHomeView) {
                if (mTransferHomeView.currentScene == 104) {
                    mTransferHomeView.showBeneficiary();
                    handled = true;
                } else if (mTransferHomeView.currentScene == 103) {
                    mTransferHomeView.showAmountScreen();
                    handled = true;
                } else if (mTransferHomeView.currentScene == 105) {
                    mTransferHomeView.showFirstTimeHint();
                    handled = true;
                }
            }
        }
        if (!handled) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);

        // Must run before the calls below, since the @BindView fields stay null until the binding
        // fills them.
        ButterKnife.bind(this);

        mHomeBottomBar.setHomeBottomBarItemClickListener(this);

        mMyCardHomeView.setActivity(this);
        mRechargeCBView.setActivity(this);
        mRechargeCashView.setActivity(this);

        mWalletHomeView.setMyCardListener(this);
        mNewBorrowingHomeView.setMyCardListener(this);

        // handleIntent comes after binding because it calls setPermissionListener on
        // mTransferHomeView.
        handleIntent();
        AppsFlyerLib.getInstance().logEvent(this, "homescreen", null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets handleIntent, which reads getIntent(), see the new
        // extras rather than the ones from the first launch.
        setIntent(intent);
        handleIntent();
    }

    @Override
    public void onPause() {
        // Mirrors the registrations in onResume, so neither receiver fires while the activity is
        // paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(balanceReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(silentPushReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        LocalBroadcastManager.getInstance(this).registerReceiver(balanceReceiver, new IntentFilter("com.geronimostudios.valmerio.api.firebase.ValmerioFirebaseMessagingService.BALANCE_UPDATE_ACTION_BROADCAST"));
        LocalBroadcastManager.getInstance(this).registerReceiver(silentPushReceiver, new IntentFilter("com.geronimostudios.valmerio.api.firebase.ValmerioFirebaseMessagingService.SILENT_PUSH_ACTION_BROADCAST"));


        if (resumeRefresh) {
            // Only views implementing Refreshable are refreshed, and only when no caller has set
            // resumeRefresh to false.
            if (currentView instanceof Refreshable) {
                ((Refreshable) currentView).refresh();
            }
        }

        resumeRefresh = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);

        // Set back to true for every request code, not just 109, so any permission result restores
        // isPinRequired.
        permissionAllowed = true;
        switch (requestCode) {
            case 109:
                // A result for 109 passes the requested permissions to markPermissionsBlocked
                // whatever the grant results were.
                PermissionHelper.markPermissionsBlocked(this,permissions);
                break;
            case 112:
                // A result for 112, the contacts request made in requestContactsPermission, is
                // handed to the transfer view with its grant results.
                mTransferHomeView.handlePermissionResult(results);
                break;
        }
    }

    public static void restartHome(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(HOME_SCREEN_EXTRA, 203);

        // Same intent as startHomeScreen(Context), differing only in the true passed as the last
        // argument.
        ActivityNavigator.startActivity(context, intent, true);
    }

    @Override
    public void requestContactsPermission() {
        PermissionHelper.requestPermissions(
                112,
                this,
                Manifest.permission.READ_CONTACTS);
    }

    @Override
    public boolean isPinRequired() {
        return permissionAllowed;
    }

    public final void showView(ViewGroup view) {
        // Hides all eight tab views before showing the chosen one. The bottom bar is not in this
        // list, so it stays visible.
        ActivityNavigator.setVisibility(
                View.GONE,
                mMyCardHomeView,
                mRechargeCBView,
                mRechargeCashView,
                mWalletHomeView,
                mTransferHomeView,
                mAdvantagesHomeView);
        ActivityNavigator.setVisibility(View.GONE, mNewBorrowingHomeView, mListAllBorrowingsHomeView);
        ActivityNavigator.setVisibility(View.VISIBLE, view);

        // Does not change the bar selection. Callers call selectItem themselves.
        currentView = view;
    }

    /**
     * onResume refreshes currentView only when it implements this interface.
     */
    public interface Refreshable {
        void refresh();
    }
}

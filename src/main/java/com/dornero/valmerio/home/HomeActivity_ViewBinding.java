/*
 * Fills the bottom bar field and the eight tab view fields of HomeActivity from a view tree that
 * is already inflated. These are the fields that ButterKnife.bind(this) sets up in onCreate. The
 * fields have package access, so this class must sit in the same package as the activity.
 */
package com.dornero.valmerio.home;

import android.view.View;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.advantages.AdvantagesHomeView;
import com.dornero.valmerio.home.borrowings.creation.NewBorrowingHomeView;
import com.dornero.valmerio.home.borrowings.list.ListAllBorrowingsHomeView;
import com.dornero.valmerio.home.mycard.MyCardHomeView;
import com.dornero.valmerio.home.recharge_cash.RechargeCashView;
import com.dornero.valmerio.home.recharge_cb.RechargeCBView;
import com.dornero.valmerio.home.transfer.TransferHomeView;
import com.dornero.valmerio.home.wallet.WalletHomeView;

import butterknife.internal.Utils;

/**
 * Binds each HomeActivity view field to its layout id. findRequiredView fails if an id is missing
 * from the layout, and castView fails if the view has a different type, so the layout must contain
 * all nine views with these types.
 */
public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Each string names the field in the error thrown when its id is missing or has the wrong
     * type. The assignments are independent, so their order does not matter.
     */
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        target.mHomeBottomBar = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_bottom_bar, "field 'mHomeBottomBar'"), R.id.home_activity_bottom_bar, "field 'mHomeBottomBar'", HomeBottomBar.class);
        target.mMyCardHomeView = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_my_card_view, "field 'mMyCardHomeView'"), R.id.home_activity_my_card_view, "field 'mMyCardHomeView'", MyCardHomeView.class);
        target.mWalletHomeView = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_wallet_view, "field 'mWalletHomeView'"), R.id.home_activity_wallet_view, "field 'mWalletHomeView'", WalletHomeView.class);
        target.mTransferHomeView = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_transfer_view, "field 'mTransferHomeView'"), R.id.home_activity_transfer_view, "field 'mTransferHomeView'", TransferHomeView.class);
        target.mAdvantagesHomeView = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_advantages_view, "field 'mAdvantagesHomeView'"), R.id.home_activity_advantages_view, "field 'mAdvantagesHomeView'", AdvantagesHomeView.class);
        target.mRechargeCBView = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_recharge_cb_view, "field 'mRechargeCBView'"), R.id.home_activity_recharge_cb_view, "field 'mRechargeCBView'", RechargeCBView.class);
        target.mRechargeCashView = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_recharge_cash_view, "field 'mRechargeCashView'"), R.id.home_activity_recharge_cash_view, "field 'mRechargeCashView'", RechargeCashView.class);
        target.mNewBorrowingHomeView = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_new_borrowing_view, "field 'mNewBorrowingHomeView'"), R.id.home_activity_new_borrowing_view, "field 'mNewBorrowingHomeView'", NewBorrowingHomeView.class);
        target.mListAllBorrowingsHomeView = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_list_all_borrowings_view, "field 'mListAllBorrowingsHomeView'"), R.id.home_activity_list_all_borrowings_view, "field 'mListAllBorrowingsHomeView'", ListAllBorrowingsHomeView.class);
    }

    /**
     * Empty, so unbinding leaves every field holding its view.
     */
    @Override
    public void unbind() {
    }
}

/*
 * Wires WalletHomeView's fields and click handlers for ButterKnife.bind. Each required view is
 * looked up in source and cast to its field's type; where a handler exists, the view gets one of
 * the debounced listener classes that call back into the view. findRequiredView and castView throw
 * when an id is missing or has the wrong type, naming the field or method in the message. All of
 * this happens in the constructor, so the fields are set as soon as bind returns.
 */
package com.dornero.valmerio.home.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.wallet.ui.TabHeaderView;
import com.dornero.valmerio.utils.ui.views.NonScrollableViewPager;

import butterknife.internal.Utils;

public class WalletHomeView_ViewBinding implements Unbinder {
  public WalletHomeView_ViewBinding(final WalletHomeView target, View source) {
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_wallet_ViewPager, "field 'mViewPager'"), R.id.home_activity_wallet_ViewPager, "field 'mViewPager'", NonScrollableViewPager.class);
    View view;
    // Views that are both a field and a click target are looked up once into view, then cast and
    // given their listener.
    view = Utils.findRequiredView(source, R.id.home_activity_wallet_view_statements_TabHeaderView, "field 'mStatementsTabHeaderView' and method 'onStatementsTabClicked'");
    target.mStatementsTabHeaderView = Utils.castView(view, R.id.home_activity_wallet_view_statements_TabHeaderView, "field 'mStatementsTabHeaderView'", TabHeaderView.class);
    view.setOnClickListener(new StatementsTabClickListener(target));
    view = Utils.findRequiredView(source, R.id.home_activity_wallet_view_operations_TabHeaderView, "field 'mOperationsTabHeaderView' and method 'onOperationsTabClicked'");
    target.mOperationsTabHeaderView = Utils.castView(view, R.id.home_activity_wallet_view_operations_TabHeaderView, "field 'mOperationsTabHeaderView'", TabHeaderView.class);
    view.setOnClickListener(new OperationsTabClickListener(target));
    // The amount text is both the main balance field and the trigger for the card-order dialog.
    view = Utils.findRequiredView(source, R.id.home_activity_wallet_amount_number_TextView, "field 'mAmountNumber1TextView' and method 'onClickOnAmountNumberTextView'");
    target.mAmountNumber1TextView = Utils.castView(view, R.id.home_activity_wallet_amount_number_TextView, "field 'mAmountNumber1TextView'", TextView.class);
    view.setOnClickListener(new AmountClickListener(target));
    target.mAmountNumber2TextView = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_wallet_view_toolbar_amount_TextView, "field 'mAmountNumber2TextView'"), R.id.home_activity_wallet_view_toolbar_amount_TextView, "field 'mAmountNumber2TextView'", TextView.class);
    target.mAmount2Number2TextView = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_wallet_view_toolbar_amount_2_TextView, "field 'mAmount2Number2TextView'"), R.id.home_activity_wallet_view_toolbar_amount_2_TextView, "field 'mAmount2Number2TextView'", TextView.class);
    target.mSubtitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_subtitle, "field 'mSubtitle'"), R.id.tv_subtitle, "field 'mSubtitle'", TextView.class);
    // These four views have handlers but no field, so only their listeners are set.
    view = Utils.findRequiredView(source, R.id.home_activity_wallet_topup_ImageView, "method 'onTopUpClicked'");
    view.setOnClickListener(new TopUpClickListener(target));
    view = Utils.findRequiredView(source, R.id.home_activity_wallet_euro_FloatingActionButton, "method 'onBorrowingLendingClicked'");
    view.setOnClickListener(new BorrowingLendingClickListener(target));
    view = Utils.findRequiredView(source, R.id.home_activity_wallet_view_toolbar_profile_ImageView, "method 'onProfileClicked'");
    view.setOnClickListener(new ProfileClickListener(target));
    view = Utils.findRequiredView(source, R.id.home_activity_wallet_view_toolbar_notifications_ImageView, "method 'onNotificationsClicked'");
    view.setOnClickListener(new NotificationsClickListener(target));
  }

  /**
   * Nothing is released: the fields and listeners stay in place after unbind.
   */
  @Override
  public void unbind() {
  }
}

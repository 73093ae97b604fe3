/*
 * A CoordinatorLayout that serves as the wallet home screen: it shows the account balance,
 * switches a pager between the operations and statements pages, and starts the top-up,
 * notifications, profile and home flows. Construction inflates the layout, binds the views,
 * registers a content state and a progress state with ErrorDialogs, and starts a background fetch
 * of the information popup. refresh shows the progress state and requests transactions, and the
 * result goes to a TransactionsObserver on the main thread. The balance field is shared state:
 * refreshBalance resets it from the user status, and the operations adapter's attach and detach
 * callbacks move it.
 */
package com.dornero.valmerio.home.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transactions.GetTransactionsRequest;
import com.dornero.valmerio.api.valmerio.models.transactions.GetTransactionsResponse;
import com.dornero.valmerio.cash_top_up.BribeTorActivity;
import com.dornero.valmerio.valmerio_card.MyValmerioCardFragment;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.home.wallet.operations.OperationsAdapter;
import com.dornero.valmerio.home.wallet.operations.MonthlyReportsView;
import com.dornero.valmerio.home.wallet.operations.OperationsView;
import com.dornero.valmerio.home.wallet.ui.TabHeaderView;
import com.dornero.valmerio.messages.NotificationsActivity;
import com.dornero.valmerio.top_up.TopUpActivity;
import com.dornero.valmerio.user_menu.UserMenuActivity;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;
import com.dornero.valmerio.utils.ui.views.NonScrollableViewPager;

import app.util.ActivityLauncher;
import app.schedulers.IoScheduler;
import rx.android.schedulers.AndroidSchedulers;
import app.util.ActivityNavigator;
import androidx.viewpager.widget.ViewPager;
import app.session.UserState;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;
import walletscreen.CloseInfoPopupClickListener;
import walletscreen.InfoPopupObserver;
import walletscreen.TransactionsObserver;
import walletscreen.WalletPagerAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;

public class WalletHomeView extends CoordinatorLayout implements ViewPager.OnPageChangeListener, OperationsView.ParentHost, HomeActivity.Refreshable, OperationsAdapter.OperationsListener
{
    @BindView(R.id.home_activity_wallet_view_statements_TabHeaderView) TabHeaderView mStatementsTabHeaderView;
    @BindView(R.id.home_activity_wallet_view_operations_TabHeaderView) TabHeaderView mOperationsTabHeaderView;
    @BindView(R.id.home_activity_wallet_ViewPager) NonScrollableViewPager mViewPager;
    @BindView(R.id.home_activity_wallet_amount_number_TextView) TextView mAmountNumber1TextView;
    @BindView(R.id.home_activity_wallet_view_toolbar_amount_TextView) TextView mAmountNumber2TextView;
    @BindView(R.id.home_activity_wallet_view_toolbar_amount_2_TextView) TextView mAmount2Number2TextView;
    @BindView(R.id.tv_subtitle) TextView mSubtitle;
    public final Context context;
    /**
     * Created anew each time the view is attached to a window; its host link is cleared on detach.
     */
    public WalletPagerAdapter pagerAdapter;
    public GetTransactionsResponse transactionsResponse;
    public ArrayList pendingOperations = null;
    /**
     * One entry per month from the account's creation to last month, built once by the statements
     * page.
     */
    public ArrayList<MonthlyReportsView.MonthReport> monthlyReports;
    public Calendar endCalendar, startCalendar, todayCalendar;
    /**
     * The balance currently shown, in euros, as a double. refreshBalance sets it from the user
     * status; onItemAttached and onItemDetached shift it by one item's amount and round it to two
     * decimals.
     */
    public double balance;

    public WalletHomeView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks up the annotated views among this view's children and throws on any that are
        // missing.
        inflate(getContext(), R.layout.home_activity_wallet_view, this);
        ButterKnife.bind(this, this);

        // Registers the content layout under state 1056 and the progress bar under state 1057,
        // with 1057 marked as the progress state. refresh later switches to 1057 through
        // ErrorDialogs.show.
        final ErrorDisplayBuilder builder = new ErrorDisplayBuilder(this, this);
        builder.addView(1056, R.id.home_activity_wallet_view_content_Layout);
        builder.addView(1057, R.id.home_activity_wallet_view_ProgressBar);
        builder.defaultState = 1057;
        ErrorDialogs.register(builder);

        mOperationsTabHeaderView.setText(getContext().getResources().getString(R.string.common_generic_operations));
        mStatementsTabHeaderView.setText(getContext().getResources().getString(R.string.common_generic_statements));

        final Button infoPopupCloseButton = (Button) findViewById(R.id.close_info_popup);
        infoPopupCloseButton.setOnClickListener(new CloseInfoPopupClickListener(this));

        // Starts loading the information popup while the view is being built. Unlike the chain in
        // refresh, this one has no observeOn, so any move back to the main thread is left to
        // InfoPopupObserver.
        ValmerioApplication.apiService
                .getInfoPopupData()
                .subscribeOn(IoScheduler.getInstance())
                .subscribe(new InfoPopupObserver(this));
    }

    @Override public final void refresh()
    {
        ErrorDialogs.show(1057, this, true);

        // The statements tab is hidden, taking no space, while UserState reports KYC as
        // incomplete; this is checked again on every refresh.
        mStatementsTabHeaderView.setVisibility(UserState.getInstance().isKycIncomplete() ? GONE : VISIBLE);

        final GetTransactionsRequest transactionsRequest = new GetTransactionsRequest();

        // The network call runs on the IO scheduler and its result is delivered on the main
        // thread, so TransactionsObserver can touch views.
        ValmerioApplication.apiService.getTransactions(transactionsRequest)
                .subscribeOn(IoScheduler.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TransactionsObserver(this));
    }
    /**
     * Resets balance from the user status, discarding any per-item shifts, and shows the
     * authorized balance with a euro sign under the default subtitle. The text keeps whatever
     * formatting getAuthorizedBalance returns, while later shifts print the double form, for
     * example 112.5.
     */
    public final void refreshBalance()
    {
        final String balanceText = ActivityLauncher.concat(UserState.getInstance().getUserStatus().getAuthorizedBalance(), "\u20ac");
        balance = UserState.getInstance().getUserStatus().getAuthorizedBalanceAsDouble();
        setBalanceTexts(balanceText, getContext().getResources().getString(R.string.default_balance));
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // A new adapter is built on each attach. host and operationsListener are set before
        // setAdapter so that they are in place when the pager asks for pages.
        pagerAdapter = new WalletPagerAdapter();
        pagerAdapter.host = this;
        pagerAdapter.operationsListener = this;
        mViewPager.setAdapter(pagerAdapter);
        final ViewPager pager = mViewPager;
        pager.addOnPageChangeListener(this);

        onOperationsTabClicked();
    }

    @Override
    public final void onDetachedFromWindow()
    {
        // Drops the adapter's reference back to this view when the view leaves the window.
        pagerAdapter.host = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    /**
     * Page changes are not tracked here; tab highlighting changes only through
     * onOperationsTabClicked and onStatementsTabClicked.
     */
    @Override
    public final void onPageSelected(int position)
    {
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
    }

    /**
     * When the operations host reports reaching the top, the balance returns to the user status
     * value, undoing the shifts made by attached and detached items.
     */
    @Override
    public final void onReachedTop()
    {
        refreshBalance();
    }

    /**
     * Always returns ConstraintLayout params sized 0 by 0, which ConstraintLayout treats as
     * match-constraints. They are pinned to the parent's top, left, right, start and end (0 is the
     * parent id), with the bottom on the top of the bottom-bar background view. The parent must
     * supply ConstraintLayout params or the cast fails, and the same object is rewritten on every
     * call, so these values win over any set elsewhere.
     */
    @Override public ViewGroup.LayoutParams getLayoutParams()
    {
        ConstraintLayout.LayoutParams result = (ConstraintLayout.LayoutParams) super.getLayoutParams();
        if (result == null)
        {
            result = new ConstraintLayout.LayoutParams(0, 0);
        }
        result.width = 0;
        result.height = 0;
        result.bottomToTop = R.id.home_activity_bottom_bar_background_view;
        result.topToTop = 0;
        result.leftToLeft = 0;
        result.rightToRight = 0;
        result.startToStart = 0;
        result.endToEnd = 0;
        return result;
    }

    @OnClick(R.id.home_activity_wallet_topup_ImageView) public void onTopUpClicked(final View v)
    {
        // All sizes come from the operations tab's width. With a width of 300 px, each of the two
        // stacked buttons is 360 by 105, together 210 high, and the popup appears 15 px from the
        // left and 432 px below the top. Before layout the width is 0, so every size is 0.
        final double TOP_UP_LINEARLAYOUT_WIDTH = mOperationsTabHeaderView.getWidth() * 1.2;
        final double TOP_UP_LINEARLAYOUT_HEIGHT = mOperationsTabHeaderView.getWidth() * 0.7;
        final double TOP_UP_LINEARLAYOUT_margin = TOP_UP_LINEARLAYOUT_WIDTH * 1.2;

        final PopupWindow topUpPopupWindow = new PopupWindow(getContext());
        final LinearLayout topUpLinearLayout = new LinearLayout(getContext());

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(getResources().getColor(R.color.white));
        drawable.setStroke(1, getResources().getColor(R.color.button_blue));
        float radius = 30;
        drawable.setCornerRadius(radius);
        topUpLinearLayout.setBackground(drawable);
        final int buttonHeight = (int)(TOP_UP_LINEARLAYOUT_HEIGHT / 2);
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams((int)TOP_UP_LINEARLAYOUT_WIDTH, buttonHeight);
        final int TOP_UP_BUTTON_PADDING = (int)(TOP_UP_LINEARLAYOUT_WIDTH * 0.05);
        final int TOP_UP_ICON_WIDTH = (int)(TOP_UP_LINEARLAYOUT_WIDTH * 0.2);
        // The right edge includes the left padding, so the icon drawn from TOP_UP_BUTTON_PADDING
        // to here is exactly TOP_UP_ICON_WIDTH wide; with a layout 360 wide that is 18 to 90, or
        // 72 px.
        final int TOP_UP_ICON_RIGHT = (int)((TOP_UP_LINEARLAYOUT_WIDTH * 0.2) + (TOP_UP_LINEARLAYOUT_WIDTH * 0.05));
        topUpLinearLayout.setOrientation(LinearLayout.VERTICAL);
        Button topUpByCardButton = new Button(getContext());
        topUpByCardButton.setAllCaps(false);
        topUpByCardButton.setText("Par carte bancaire");
        topUpByCardButton.setGravity(Gravity.CENTER);
        topUpByCardButton.setTextSize(15);
        topUpByCardButton.setTextColor(getResources().getColor(R.color.blackTextColor));
        topUpByCardButton.setBackgroundColor(getResources().getColor(R.color.white));
        Drawable topUpByCardIcon = getResources().getDrawable(R.drawable.ic_debit_card_copy);
        float aspectRatioTopUpByCard = (float)topUpByCardIcon.getIntrinsicWidth()/(float)topUpByCardIcon.getIntrinsicHeight();
        // Vertical space left around the icon once it is scaled to the icon width
        int smallHeightTopUpByCard = Math.round((buttonHeight - TOP_UP_ICON_WIDTH/aspectRatioTopUpByCard)/2.0F);
        // The bottom is the button height minus twice that space. With a 105 button, a 72 icon
        // width and an icon 1.5 times wider than tall: 72 / 1.5 = 48, (105 − 48) / 2 = 28.5 rounds
        // to 29, and 105 − 58 = 47. Rounding turns the ideal 48 px height into 47.
        topUpByCardIcon.setBounds(TOP_UP_BUTTON_PADDING,0,TOP_UP_ICON_RIGHT,(int)((TOP_UP_LINEARLAYOUT_HEIGHT/2) - (smallHeightTopUpByCard * 2)));
        topUpByCardButton.setCompoundDrawables(topUpByCardIcon,     null,       null,       null);

        topUpLinearLayout.addView(topUpByCardButton, lp);
        topUpByCardButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                    Log.i("topUpActivity", "startForResult2");
                    // Both buttons cast the view's Context to Activity, so this view must live in
                    // an Activity. The card button passes request code 100 to TopUpActivity.start.
                    TopUpActivity.start((Activity) getContext(), 100, -1.0d, -1, true);
                    topUpPopupWindow.dismiss();
            }
        });
        Button topUpByCashButton = new Button(getContext());
        topUpByCashButton.setAllCaps(false);
        topUpByCashButton.setText("Par argent liquide");
        topUpByCashButton.setGravity(Gravity.CENTER);
        topUpByCashButton.setTextSize(15);
        topUpByCashButton.setTextColor(getResources().getColor(R.color.blackTextColor));
        topUpByCashButton.setBackgroundColor(getResources().getColor(R.color.white));
        Drawable topUpByCashIcon = getResources().getDrawable(R.drawable.ic_atm_foreground);
        float aspectRatioTopUpByCash = (float)topUpByCashIcon.getIntrinsicWidth()/(float)topUpByCashIcon.getIntrinsicHeight();
        int smallHeightTopUpByCash = Math.round((buttonHeight - TOP_UP_ICON_WIDTH/aspectRatioTopUpByCash)/2.0F);
        topUpByCashIcon.setBounds(TOP_UP_BUTTON_PADDING,0,TOP_UP_ICON_RIGHT,(int)((TOP_UP_LINEARLAYOUT_HEIGHT/2) - (smallHeightTopUpByCash * 2)));
        topUpByCashButton.setCompoundDrawables(topUpByCashIcon,     null,       null,       null);
        topUpLinearLayout.addView(topUpByCashButton, lp);
        topUpByCashButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The static BribeTorActivity.activity is set to the host Activity before launch;
                // the result for request code 101 returns to that Activity's onActivityResult.
                BribeTorActivity.activity = (Activity) getContext();
                Intent intent = new Intent(getContext(), BribeTorActivity.class);
                BribeTorActivity.activity.startActivityForResult(intent, 101);
                topUpPopupWindow.dismiss();
            }
        });
        topUpPopupWindow.setContentView(topUpLinearLayout);
        topUpPopupWindow.showAtLocation(this, Gravity.TOP, (int)(mOperationsTabHeaderView.getWidth() * 0.05), (int) TOP_UP_LINEARLAYOUT_margin);

    }

    @OnClick(R.id.home_activity_wallet_euro_FloatingActionButton) public void onBorrowingLendingClicked(final View v)
    {
        Context context = getContext();
        Intent intent = new Intent(context, HomeActivity.class);
        // Restarts HomeActivity as the only activity in a new task, clearing the current task, and
        // passes 205 under homeScreenExtra.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("homeScreenExtra", 205);
        ActivityNavigator.startActivity(context, intent, false);
    }

    @OnClick(R.id.home_activity_wallet_view_operations_TabHeaderView) public void onOperationsTabClicked()
    {
        // Page 0 is the operations page and page 1 the statements page. Each tab handler selects
        // its page, highlights its own tab and clears the other.
        mViewPager.setCurrentItem(0);
        mOperationsTabHeaderView.setSelected(true);
        mStatementsTabHeaderView.setSelected(false);
    }

    @OnClick(R.id.home_activity_wallet_view_statements_TabHeaderView) public void onStatementsTabClicked()
    {
        mViewPager.setCurrentItem(1);
        mStatementsTabHeaderView.setSelected(true);
        mOperationsTabHeaderView.setSelected(false);
    }

    @OnClick(R.id.home_activity_wallet_view_toolbar_notifications_ImageView) public void onNotificationsClicked(final View v)
    {
        getContext().startActivity(new Intent(getContext(), NotificationsActivity.class));
    }

    @OnClick(R.id.home_activity_wallet_view_toolbar_profile_ImageView) public void onProfileClicked(final View v)
    {
        Context context = getContext();
        ActivityLauncher.launch(context, UserMenuActivity.class, context, false);
    }

    @OnClick(R.id.home_activity_wallet_amount_number_TextView) public void onClickOnAmountNumberTextView()
    {

        // The dialog appears only when KYC is incomplete, a user status exists and its authorized
        // balance is above 0; otherwise the click does nothing. The status is null-checked before
        // its balance is read.
        if (UserState.getInstance().isKycIncomplete() && UserState.getInstance().getUserStatus() != null && UserState.getInstance().getUserStatus().getAuthorizedBalanceAsDouble() > 0)
        {
            SimpleDialog.Builder builderDialog = new SimpleDialog.Builder(getContext());
            builderDialog.message = getContext().getString(R.string.home_activity_order_card_to_spend_money);
            builderDialog.mainButtonText = getContext().getString(R.string.order_my_card);
            builderDialog.mainButtonListener = new SimpleDialog.OnMainButtonClickListener()
            {
                @Override public final void onClick()
                {
                    // If no listener was set through setMyCardListener, the button does nothing. A
                    // listener that is set must be a HomeActivity, since it is cast to one to call
                    // showMyCard.
                    if (myCardListener != null)
                    {
                        HomeActivity temp = (HomeActivity) myCardListener;
                        temp.showMyCard();
                    }
                }
            };
            final Dialog orderValmerioCardDialog = builderDialog.create();
            orderValmerioCardDialog.show();
        }
    }

    public void setMyCardListener(MyValmerioCardFragment.CardFragmentView listener)
    {
        myCardListener = listener;
    }

    /**
     * Set by setMyCardListener and read only by the amount dialog's main button; may be null.
     */
    public MyValmerioCardFragment.CardFragmentView myCardListener;

    @Override
    public final void onItemDetached(String amount, String date)
    {
        // The amount text holds the sign and the value separated by a space
        double currentDelta = Double.parseDouble(amount.split(" ")[1]);
        // Detaching an item undoes its effect: an amount of "- 12.50" with a balance of 100.00
        // raises the balance to 112.50, and attaching the item again lowers it back. An amount
        // with neither sign leaves the balance unchanged, and one without a space fails at split("
        // ")[1].
        if (amount.contains("+")) {
            balance -= currentDelta;
        } else if (amount.contains("-")) {
            balance += currentDelta;
        }
        // Rounds half up to two decimals to clear binary error: 0.1 + 0.2 = 0.30000000000000004
        // becomes 0.3, and String.valueOf then prints 0.3, not 0.30.
        balance = new BigDecimal(balance).setScale(2, RoundingMode.HALF_UP).doubleValue();
        String amountNumber1Text = ActivityLauncher.concat(String.valueOf(balance), "\u20ac");
        mAmountNumber1TextView.setText(amountNumber1Text);
        mAmountNumber2TextView.setText(amountNumber1Text);
        // A date containing "cours" uses the default balance subtitle; any other date is placed
        // into the date_balance format string.
        setBalanceTexts(amountNumber1Text, date.contains("cours")? getContext().getResources().getString(R.string.default_balance):String.format(getContext().getString(R.string.date_balance), date));
    }

    @Override
    public final void onItemAttached(String amount, String date)
    {
        // Mirror of onItemDetached: a "+" amount is added and a "-" amount subtracted, with the
        // same rounding and subtitle rule.
        double currentDelta = Double.parseDouble(amount.split(" ")[1]);
        if (amount.contains("+")) {
            balance += currentDelta;
        } else if (amount.contains("-")) {
            balance -= currentDelta;
        }
        balance = new BigDecimal(balance).setScale(2, RoundingMode.HALF_UP).doubleValue();
        String amountNumber1Text = ActivityLauncher.concat(String.valueOf(balance), "\u20ac");
        mAmountNumber1TextView.setText(amountNumber1Text);
        mAmountNumber2TextView.setText(amountNumber1Text);
        setBalanceTexts(amountNumber1Text, date.contains("cours")? getContext().getResources().getString(R.string.default_balance):String.format(getContext().getString(R.string.date_balance), date));
    }
    /**
     * Keeps the two amount views and the two subtitle views in step: the first text goes to both
     * amount views and the second to both subtitle views.
     */
    public final void setBalanceTexts(String text1, String subtitleText){
        mAmountNumber1TextView.setText(text1);
        mAmountNumber2TextView.setText(text1);
        mAmount2Number2TextView.setText(subtitleText);
        mSubtitle.setText(subtitleText);
    }
}

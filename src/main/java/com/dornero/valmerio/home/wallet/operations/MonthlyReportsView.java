/*
 * Reuses the operations screen to list one downloadable report per month, from the account's
 * creation month through last month, newest first. The month list is built once and cached on
 * WalletHomeView; later calls only rebind the cached list. Tapping a row turns its year and month
 * into a request URL and opens it in the PDF viewer. An empty list switches the view to the
 * info-text state.
 */
package com.dornero.valmerio.home.wallet.operations;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.wallet.WalletHomeView;
import com.dornero.valmerio.utils.ui.pdf.ShowPdfActivity;

import app.errors.ErrorDialogs;
import app.session.UserState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class MonthlyReportsView extends OperationsView implements View.OnClickListener {
    public MonthlyReportsAdapter monthlyAdapter;

    public MonthlyReportsView(Context context) {
        super(context);
    }

    @Override
    public final void initView() {
        // The parent constructor calls initView, so the adapter is created here before
        // super.initView inflates the layout. The lines after it then replace the sticky-header
        // layout manager and operations adapter that the parent installed.
        monthlyAdapter = new MonthlyReportsAdapter(this);
        super.initView();

        operationsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        operationsRecyclerView.setAdapter(monthlyAdapter);
    }

    /**
     * month is 1-based (1 to 12) because it is built from Calendar.MONTH + 1. title is the text
     * shown in the row and in the viewer.
     */
    public static final class MonthReport {
        public final String title;
        public final int year;
        public final int month;

        public MonthReport(int year, int month, String title) {
            this.title = title;
            this.year = year;
            this.month = month;
        }
    }

    @Override
    public final void onClick(View view) {
        // Clicks from views without a MonthReport tag are ignored.
        if (view.getTag() == null) return;

        if (view.getTag() instanceof MonthlyReportsView.MonthReport) {
            MonthlyReportsView.MonthReport item = (MonthReport) view.getTag();
            // Pads to two digits: month 3 becomes "03", and month 11 stays "11".
            String month = (item.month < 10 ? "0" : "") + item.month;
            String date = item.year + "-" + month;
            String urlPattern = "{server}transaction/getMonthlyTransactions?date={date}";
            // Both placeholders are replaced by plain text substitution, with the server part
            // taken from the base URL string resource.
            String url = urlPattern.replace("{server}", getContext().getString(R.string.valmerio_api_base_url)).replace("{date}", date);
            ShowPdfActivity.show(getContext(), url, item.title, true, false, null);
        }
    }

    @Override
    public void setOperationsViewListener(@NonNull ParentHost parentHost) {
        super.setOperationsViewListener(parentHost);
        // The host must be a WalletHomeView, or this cast throws ClassCastException.
        WalletHomeView walletHomeView = (WalletHomeView) parentHost;
        if (walletHomeView.monthlyReports == null) {
            // The start calendar is one month before now, which is the newest month that gets a
            // report.
            walletHomeView.startCalendar = Calendar.getInstance();
            walletHomeView.startCalendar.add(Calendar.MONTH, -1);

            UserState.getInstance();
            // The end calendar begins at the account creation date and is stepped forward month by
            // month until it passes the start calendar.
            walletHomeView.endCalendar = UserState.instance.userInfo.getCreatedAtCalendar();
            UserState.getInstance();
            walletHomeView.todayCalendar = UserState.instance.userInfo.getCreatedAtCalendar();

            walletHomeView.monthlyReports = new ArrayList<>();

            // With no creation date, fixed fallback calendars are used. The todayCalendar is set
            // one month after the endCalendar.
            if (walletHomeView.endCalendar == null) {
                walletHomeView.endCalendar = Calendar.getInstance();
                walletHomeView.todayCalendar = Calendar.getInstance();
                walletHomeView.endCalendar.set(2016, 0, 1);
                walletHomeView.todayCalendar.set(2016, 1, 1);
            } else {
                // Only year and month matter to the loop, so the day is pinned to the first of the
                // month.
                walletHomeView.endCalendar.set(Calendar.DAY_OF_MONTH, 1);
                walletHomeView.todayCalendar.add(Calendar.MONTH, 1);
                walletHomeView.todayCalendar.add(Calendar.DAY_OF_MONTH, 1);
            }

            // One report per month, up to and including last month
            int yearStart = walletHomeView.startCalendar.get(Calendar.YEAR);
            int monthStart = walletHomeView.startCalendar.get(Calendar.MONTH);
            // Loops while the end's year and month are not after the start's. Example: account
            // created in March and now is June, so the start is May and the loop adds March, April
            // and May. If the account was created this month, the start is the previous month and
            // the list stays empty.
            while (walletHomeView.endCalendar.get(Calendar.YEAR) < yearStart
                    || (walletHomeView.endCalendar.get(Calendar.YEAR) == yearStart
                    && walletHomeView.endCalendar.get(Calendar.MONTH) <= monthStart)) {
                walletHomeView.monthlyReports.add(new MonthlyReportsView.MonthReport(
                                walletHomeView.endCalendar.get(Calendar.YEAR),
                                walletHomeView.endCalendar.get(Calendar.MONTH) + 1,
                                walletHomeView.endCalendar.getDisplayName(
                                        Calendar.MONTH,
                                        Calendar.LONG,
                                        Locale.getDefault()
                                ) + " " + walletHomeView.endCalendar.get(Calendar.YEAR)
                        )
                );
                walletHomeView.endCalendar.add(Calendar.MONTH, 1);
                walletHomeView.todayCalendar.add(Calendar.MONTH, 1);
            }

            // Reversed so the newest month is shown first.
            Collections.reverse(walletHomeView.monthlyReports);

            // Update the monthly reports page of the pager
            View potentialManualFragment = walletHomeView.pagerAdapter.pages[1];
            // This path pushes the new list only to pager page 1, and only if that page is a
            // MonthlyReportsView; it does not call this view's own setMonthlyReports.
            if (potentialManualFragment instanceof MonthlyReportsView) {
                ((MonthlyReportsView) potentialManualFragment).setMonthlyReports(walletHomeView.monthlyReports);
            }
            return;
        }

        // Later calls reuse the cached list without recomputing it.
        setMonthlyReports(walletHomeView.monthlyReports);
    }

    public void setMonthlyReports(@Nullable List<MonthReport> monthReports) {
        // On null or empty input, the view shows the info text and switches to state 1059. The
        // adapter keeps whatever items it already had.
        if (monthReports == null || monthReports.size() == 0) {
            mInfoTextView.setText(R.string.home_activity_wallet_view_no_monthly_reports);
            ErrorDialogs.show(1059, this, true);
            return;
        }

        // The list is replaced wholesale, and a full notify makes every row rebind.
        monthlyAdapter.items.clear();
        monthlyAdapter.items.addAll(monthReports);
        monthlyAdapter.notifyDataSetChanged();
    }
}

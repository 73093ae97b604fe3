package com.dornero.valmerio.home.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transactions.GetTransactionsRequest;
import com.dornero.valmerio.home.wallet.operations.OperationsView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import rx.android.schedulers.AndroidSchedulers;
import app.base.BaseActivity;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;
import app.schedulers.IoScheduler;

import java.util.Calendar;

/**
 * Screen displaying the operations of a month.
 */
public class MonthOperationsActivity extends BaseActivity
{

    /***********************************************************************************************
     *
     * FIELDS
     *
     */

    @BindView(R.id.month_operations_ValmerioActionBar)
    ValmerioActionBar mValmerioActionBar;

    @BindView(R.id.month_operations_OperationsView)
    OperationsView mOperationsView;

    @BindView(R.id.month_operations_ProgressBar)
    ProgressBar mProgressBar;

    /***********************************************************************************************
     *
     * BaseActivity Methods
     *
     */

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.month_operations_activity);
        ButterKnife.bind(this);

        // Create the error display builder.
        ErrorDisplayBuilder errorDisplayBuilder = ErrorDisplayBuilder.create(this);
        // Each view is registered under a numeric state; the display shows the view whose state
        // matches displayedState.
        errorDisplayBuilder.addView(1056, R.id.month_operations_OperationsView);
        errorDisplayBuilder.addView(1057, R.id.month_operations_ProgressBar);
        errorDisplayBuilder.addView(1059, R.id.month_operations_error_TextView);
        // Start in the progress-bar state until the transactions observer switches state.
        errorDisplayBuilder.defaultState = 1057;
        ErrorDialogs.register(errorDisplayBuilder);

        mValmerioActionBar.setDefaultBackIcon();
        mValmerioActionBar.setEndIcon(2131230980);



        // onNewIntent calls init again, so this one screen reloads when a new month is requested.
        init();
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // setIntent must come before init, which reads getIntent; without it init would reload the
        // previous month.
        this.setIntent(intent);
        init();
    }

    /***********************************************************************************************
     *
     * Non-static methods
     *
     */

    public void init(){
        Intent startingIntent = getIntent();
        if (startingIntent != null)
        {
            String title = startingIntent.getStringExtra("titleExtra");
            int oldyear = startingIntent.getIntExtra("yearExtra", -1);
            int oldmonth = startingIntent.getIntExtra("monthExtra", -1);

            Calendar date = Calendar.getInstance();
            // The extras carry a Calendar month index. Example: year 2023, month 11 gives a start
            // of 2023-12-1; adding one month moves to index 0 of 2024, so date2 is "2024-1-1".
            date.set(oldyear, oldmonth, 1);
            date.add(Calendar.MONTH, 1);


            mValmerioActionBar.setTitle(title);
            // Missing extras default to -1 and skip the request; a month index of 0 passes
            // this test, so a request is sent for that month.
            if(oldyear > 0 && oldmonth >= 0) {
                String date1 = oldyear + "-" + (oldmonth + 1) + "-1";
                // date2 converts the Calendar month index as well, so both strings use the same
                // month numbering.
                String date2 = date.get(Calendar.YEAR) + "-" + (date.get(Calendar.MONTH) + 1) + "-1";

                ValmerioApplication.apiService.getTransactions(new GetTransactionsRequest(date1, date2, "terminated", 1))
                        .subscribeOn(IoScheduler.getInstance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MonthTransactionsCallback(this));

            }
        }
    }

}

/*
 * Handles the reply to a month-transactions request for MonthOperationsActivity. A successful
 * response with at least one month passes only its first MonthTransactions, wrapped in a
 * one-element list, to the activity's operations view, after switching the display to state 1056.
 * Every other outcome, including an empty month list, switches to state 1059.
 */
package com.dornero.valmerio.home.wallet;

import com.dornero.valmerio.api.valmerio.models.transactions.GetTransactionsResponse;
import com.dornero.valmerio.api.valmerio.models.transactions.MonthTransactions;

import java.util.ArrayList;

import app.network.ApiCallback;
import app.errors.ErrorDialogs;

public final class MonthTransactionsCallback extends ApiCallback
{
    public final MonthOperationsActivity activity;

    public MonthTransactionsCallback(final MonthOperationsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * The display does not change when the request starts.
     */
    @Override public final void onStart()
    {
    }

    /**
     * A failed request shows the error text (state 1059) in place of the progress bar.
     */
    @Override public final void onError(Throwable throwable)
    {
        ErrorDialogs.show(1059, activity, true);
    }

    @Override public final void onSuccess(Object object)
    {
        final GetTransactionsResponse transactionsResponse = (GetTransactionsResponse) object;

        // A null or unsuccessful response shows the error text, as a failed request does.
        if (transactionsResponse!=null && transactionsResponse.isSuccess())
        {
            MonthTransactions monthTransactions = null;

            // An empty month list leaves monthTransactions null, which leads to the error state
            // below rather than an empty list.
            if (transactionsResponse.getMonthTransactionsList().size()>0)
                monthTransactions = transactionsResponse.getMonthTransactionsList().get(0);

            if (monthTransactions != null)
            {
                ErrorDialogs.show(1056, activity, true);
                ArrayList<MonthTransactions> list = new ArrayList<>();
                list.add(monthTransactions);
                activity.mOperationsView.setOperations(list);
            }
            else
            {
                ErrorDialogs.show(1059, activity, true);
            }
        }
        else
        {
            ErrorDialogs.show(1059, activity, true);
        }

    }
}

/*
 * Top of the transaction tree: a list of months, where each month holds days and each day holds
 * single TransactionElement entries.
 */
package com.dornero.valmerio.api.valmerio.models.transactions;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;
import java.util.List;

public class GetTransactionsResponse extends AbstractResponse {
    private List<MonthTransactions> monthTransactionsList;

    public List<MonthTransactions> getMonthTransactionsList() {
        return monthTransactionsList;
    }
}

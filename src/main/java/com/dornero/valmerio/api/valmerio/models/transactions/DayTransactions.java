/*
 * Groups the TransactionElement entries of a single day, the lowest level under MonthTransactions.
 */
package com.dornero.valmerio.api.valmerio.models.transactions;

import java.util.List;

public class DayTransactions {
    private List<TransactionElement> transactionElements;

    public List<TransactionElement> getTransactionElements() {
        return transactionElements;
    }
}

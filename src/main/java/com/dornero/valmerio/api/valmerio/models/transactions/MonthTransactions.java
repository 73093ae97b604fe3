/*
 * One month of transactions: a raw month value, a separate text for display, and that month's list
 * of DayTransactions.
 */
package com.dornero.valmerio.api.valmerio.models.transactions;

import java.util.List;

public class MonthTransactions {
    private String displayMonth;
    private String month;
    private List<DayTransactions> dayTransactionsList;

    public String getDisplayMonth() {
        return displayMonth;
    }

    public String getMonth() {
        return month;
    }

    public List<DayTransactions> getDayTransactionsList() {
        return dayTransactionsList;
    }
}

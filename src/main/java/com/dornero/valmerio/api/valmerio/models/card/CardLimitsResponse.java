/*
 * Read-only card limits and current usage, all doubles: a monthly payment limit and a weekly ATM
 * limit, each paired with the running total counted against it. The remaining allowance is a limit
 * minus its total, for example 500 minus 120 leaves 380.
 */
package com.dornero.valmerio.api.valmerio.models.card;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class CardLimitsResponse extends AbstractResponse {
    private double limitPaymentMonth;
    private double limitAtmWeek;
    private double totalPaymentMonth;
    private double totalAtmWeek;

    public double getLimitPaymentMonth() {
        return limitPaymentMonth;
    }

    public double getLimitAtmWeek() {
        return limitAtmWeek;
    }

    public double getTotalPaymentMonth() {
        return totalPaymentMonth;
    }

    public double getTotalAtmWeek() {
        return totalAtmWeek;
    }
}

/*
 * Request body with new monthly payment and weekly ATM limits as ints, while CardLimitsResponse
 * reports the same limits as doubles.
 */
package com.dornero.valmerio.api.valmerio.models.card;

public class EditCardLimitsRequest {
    private int limitPaymentMonth;
    private int limitAtmWeek;

    public EditCardLimitsRequest(int limitPaymentMonth, int limitAtmWeek) {
        this.limitPaymentMonth = limitPaymentMonth;
        this.limitAtmWeek = limitAtmWeek;
    }
}

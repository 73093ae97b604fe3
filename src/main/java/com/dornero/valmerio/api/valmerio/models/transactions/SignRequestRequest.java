/*
 * Carries an amount and a currency, both as strings, set once at construction.
 */
package com.dornero.valmerio.api.valmerio.models.transactions;

public class SignRequestRequest {
    private String amount;
    private String currency;

    public SignRequestRequest(String amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }
}

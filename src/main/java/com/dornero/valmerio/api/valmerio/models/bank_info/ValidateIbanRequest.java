/*
 * Request body carrying a single IBAN string, fixed at construction.
 */
package com.dornero.valmerio.api.valmerio.models.bank_info;

public class ValidateIbanRequest {
    private String iban;

    public ValidateIbanRequest(String iban) {
        this.iban = iban;
    }
}

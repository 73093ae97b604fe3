/*
 * Request body with IBAN, BIC and RIB strings, all set together in the constructor and never read
 * back here.
 */
package com.dornero.valmerio.api.valmerio.models.bank_info;

public class UpdateBankInfoRequest {
    private String iban;
    private String bic;
    private String rib;

    public UpdateBankInfoRequest(String iban, String bic, String rib) {
        this.iban = iban;
        this.bic = bic;
        this.rib = rib;
    }
}

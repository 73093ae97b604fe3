/*
 * Read-only bank details response with IBAN and BIC strings and a boolean for whether the mandate
 * status is complete, on top of the inherited success flag and message.
 */
package com.dornero.valmerio.api.valmerio.models.bank_info;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class BankInfoResponse extends AbstractResponse {
    private String iban;
    private String bic;
    private boolean mandateStatusComplete;

    public String getIban() {
        return iban;
    }

    public String getBic() {
        return bic;
    }

    public boolean isMandateStatusComplete() {
        return mandateStatusComplete;
    }
}

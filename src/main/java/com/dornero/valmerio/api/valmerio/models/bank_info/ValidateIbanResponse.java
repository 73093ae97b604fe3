/*
 * Validation response that adds one boolean, finthcIban, to the inherited success flag and
 * message.
 */
package com.dornero.valmerio.api.valmerio.models.bank_info;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class ValidateIbanResponse extends AbstractResponse {
    private boolean finthcIban;

    public boolean isFinthcIban() {
        return finthcIban;
    }
}

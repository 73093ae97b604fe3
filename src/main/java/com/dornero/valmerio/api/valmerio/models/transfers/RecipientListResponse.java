/*
 * Wraps the saved recipients as TransferRecipient entries. The getter returns the stored list
 * itself, so it may be null.
 */
package com.dornero.valmerio.api.valmerio.models.transfers;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

import java.util.ArrayList;

public class RecipientListResponse extends AbstractResponse {
    /** The saved IBAN beneficiaries. */
    private ArrayList<TransferRecipient> beneficiaries;

    public ArrayList<TransferRecipient> getBeneficiaries() {
        return beneficiaries;
    }
}

/*
 * Holds the numeric ids of the beneficiaries to delete, keeping the array that was passed in.
 */
package com.dornero.valmerio.api.valmerio.models.transfers;

public class DeleteRecipientsRequest {
    private int[] beneficiaryIds;

    public DeleteRecipientsRequest(int[] beneficiaryIds) {
        this.beneficiaryIds = beneficiaryIds;
    }
}

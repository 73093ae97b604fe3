/*
 * Carries a transfer amount as text, a recipient id and a Firebase user id, all fixed when the
 * object is built.
 */
package com.dornero.valmerio.api.valmerio.models.transfers;

public class CompleteTransferV2Request {
    private String amount;
    private String recipientId;
    private String firebaseUserId;

    public CompleteTransferV2Request(String amount, String recipientId, String firebaseUserId) {
        this.amount = amount;
        this.recipientId = recipientId;
        this.firebaseUserId = firebaseUserId;
    }
}

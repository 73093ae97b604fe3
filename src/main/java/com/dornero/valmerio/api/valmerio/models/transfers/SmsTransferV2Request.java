/*
 * Builds an SMS transfer from an amount, a Firebase user id, and the name and phone of a
 * Beneficiary.
 */
package com.dornero.valmerio.api.valmerio.models.transfers;

import beneficiary.Beneficiary;

public class SmsTransferV2Request {
    private String amount;
    private String name;
    private String phone;
    private String firebaseUserId;

    public SmsTransferV2Request(String amount, Beneficiary beneficiary, String firebaseUserId) {
        this.amount = amount;
        // The name and phone are copied at construction, so later changes to the beneficiary do
        // not reach this request. A null beneficiary throws here.
        this.name = beneficiary.name;
        this.phone = beneficiary.phone;
        this.firebaseUserId = firebaseUserId;
    }
}

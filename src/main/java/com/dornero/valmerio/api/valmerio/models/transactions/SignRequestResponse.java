/*
 * Returns the order id, client id, wallet id, user id and signature produced for a signing
 * request. All five are strings with getters only, and nothing in this class assigns them.
 */
package com.dornero.valmerio.api.valmerio.models.transactions;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class SignRequestResponse extends AbstractResponse {
    private String orderId;
    private String clientId;
    private String walletId;
    private String userId;
    private String signature;

    public String getOrderId() {
        return orderId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getWalletId() {
        return walletId;
    }

    public String getUserId() {
        return userId;
    }

    public String getSignature() {
        return signature;
    }
}

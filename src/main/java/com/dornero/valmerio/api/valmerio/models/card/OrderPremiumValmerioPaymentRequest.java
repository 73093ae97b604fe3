/*
 * Request body with one card-type string, set through its setter and with no getter.
 */
package com.dornero.valmerio.api.valmerio.models.card;

public class OrderPremiumValmerioPaymentRequest {
    private String cardType;

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}

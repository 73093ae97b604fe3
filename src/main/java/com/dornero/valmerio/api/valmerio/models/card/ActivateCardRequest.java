/*
 * Request body pairing a card token with a card id, both fixed in the constructor and not read
 * back here.
 */
package com.dornero.valmerio.api.valmerio.models.card;

public class ActivateCardRequest {
    private String cardToken;
    private String cardId;

    public ActivateCardRequest(String cardToken, String cardId) {
        this.cardToken = cardToken;
        this.cardId = cardId;
    }
}

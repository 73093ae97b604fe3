/*
 * Response returning the card PIN as a string, so any leading zeros are kept; it is null unless
 * set.
 */
package com.dornero.valmerio.api.valmerio.models.card;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class GetCardPinResponse extends AbstractResponse {
    private String cardPin;

    public String getCardPin() {
        return cardPin;
    }
}

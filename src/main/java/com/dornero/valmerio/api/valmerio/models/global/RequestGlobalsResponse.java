/*
 * Response with shared settings, which here is only the card cost, a double that stays 0.0 when
 * unset.
 */
package com.dornero.valmerio.api.valmerio.models.global;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class RequestGlobalsResponse extends AbstractResponse {
    private double valmerioCardCost;

    public double getValmerioCardCost() {
        return valmerioCardCost;
    }
}

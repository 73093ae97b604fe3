/*
 * Reports two single-operation ceilings: one for an incoming amount and one for an outgoing
 * amount. Both are primitive doubles, so a missing value reads as 0.0 rather than null.
 */
package com.dornero.valmerio.api.valmerio.models.transfers;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class KycLimitsResponse extends AbstractResponse {
    private double possibleAmountIncomingOneShot;
    private double possibleAmountOutcomingOneShot;

    public double getPossibleAmountIncomingOneShot() {
        return possibleAmountIncomingOneShot;
    }

    public double getPossibleAmountOutcomingOneShot() {
        return possibleAmountOutcomingOneShot;
    }
}

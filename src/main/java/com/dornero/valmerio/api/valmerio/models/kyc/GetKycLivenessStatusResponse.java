/*
 * Response whose score is kept as a string, so a caller must parse it before any numeric
 * comparison.
 */
package com.dornero.valmerio.api.valmerio.models.kyc;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class GetKycLivenessStatusResponse extends AbstractResponse {
    private String score;

    public String getScore() {
        return score;
    }
}

/*
 * Response that adds one link string to the inherited success flag and message; it is null unless
 * set.
 */
package com.dornero.valmerio.api.valmerio.models.kyc;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class GetKycLivenessLinkResponse extends AbstractResponse {
    private String link;

    public String getLink() {
        return link;
    }
}

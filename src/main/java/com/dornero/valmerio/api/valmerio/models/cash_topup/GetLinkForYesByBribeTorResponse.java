/*
 * Response that adds one link string to the inherited success flag and message; the link may be
 * null, since nothing here sets it.
 */
package com.dornero.valmerio.api.valmerio.models.cash_topup;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class GetLinkForYesByBribeTorResponse extends AbstractResponse {
    /** The partner's page where the user gets a code to pay cash in at an outlet. */
    private String link;

    public String getLink() {
        return link;
    }
}

/*
 * Response that adds one link string to the inherited success flag and message; it may be null,
 * since nothing here sets it.
 */
package com.dornero.valmerio.api.valmerio.models.cash_topup;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class GetYesByCashOutletsResponse extends AbstractResponse {
    /** The partner's page listing the outlets where cash can be paid in. */
    private String link;

    public String getLink() {
        return link;
    }
}

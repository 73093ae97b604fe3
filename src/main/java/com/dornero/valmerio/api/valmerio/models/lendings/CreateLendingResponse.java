/*
 * Response that adds one id string to the inherited success flag and message; it is null unless
 * set.
 */
package com.dornero.valmerio.api.valmerio.models.lendings;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class CreateLendingResponse extends AbstractResponse {
    private String id;

    public String getId() {
        return id;
    }
}

/*
 * Sends a list of phone numbers, keeping a reference to the very list that was passed in.
 */
package com.dornero.valmerio.api.valmerio.models.transfers;

import java.util.List;

public class CheckContactsRequest {
    private List<String> phones;

    public CheckContactsRequest(List<String> phones) {
        this.phones = phones;
    }
}

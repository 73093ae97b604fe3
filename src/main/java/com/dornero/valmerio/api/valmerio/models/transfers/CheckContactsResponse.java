/*
 * Returns the contact lookup as Beneficiary entries. The getter hands out the stored list itself,
 * so a caller that changes it changes this response, and it may be null.
 */
package com.dornero.valmerio.api.valmerio.models.transfers;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

import java.util.ArrayList;

import beneficiary.Beneficiary;

public class CheckContactsResponse extends AbstractResponse {
    /** One entry per checked number: phone, registered, photoUrl and wallet. */
    private ArrayList<Beneficiary> contacts;

    public ArrayList<Beneficiary> getContacts() {
        return contacts;
    }
}

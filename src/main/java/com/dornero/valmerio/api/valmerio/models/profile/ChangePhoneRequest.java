/*
 * Pairs a password with the new phone number. Both are fixed at construction and have no getters.
 */
package com.dornero.valmerio.api.valmerio.models.profile;

public class ChangePhoneRequest {
    private String password;
    private String phone;

    public ChangePhoneRequest(String password, String phone) {
        this.password = password;
        this.phone = phone;
    }
}

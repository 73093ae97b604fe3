/*
 * Wraps the password to be checked, which is set once at construction.
 */
package com.dornero.valmerio.api.valmerio.models.profile;

public class VerifyPasswordRequest {
    private String password;

    public VerifyPasswordRequest(String password) {
        this.password = password;
    }
}

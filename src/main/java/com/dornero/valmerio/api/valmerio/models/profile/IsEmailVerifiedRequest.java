/*
 * Wraps a single email address, which is set once in the constructor.
 */
package com.dornero.valmerio.api.valmerio.models.profile;

public class IsEmailVerifiedRequest {
    private String email;

    public IsEmailVerifiedRequest(String email) {
        this.email = email;
    }
}

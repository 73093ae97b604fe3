/*
 * Carries one e-mail, given to its only constructor and kept in a private field.
 */
package com.dornero.valmerio.api.valmerio.models.signup;

public class ReSendVerificationMailRequest {
    private String email;

    public ReSendVerificationMailRequest(String email) {
        this.email = email;
    }
}

/*
 * Request body holding the email address for a password reset, set once at construction.
 */
package com.dornero.valmerio.api.valmerio.models.login;

public class ForgotPasswordRequest {
    private String email;

    public ForgotPasswordRequest(String email) {
        this.email = email;
    }
}

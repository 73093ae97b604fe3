/*
 * Bundles the current password, the new email and a token for an email change. All three are fixed
 * by the constructor and never read in this class.
 */
package com.dornero.valmerio.api.valmerio.models.profile;

public class ChangeEmailRequest {
    private String password;
    private String email;
    private String token;

    public ChangeEmailRequest(String password, String email, String token) {
        this.password = password;
        this.email = email;
        this.token = token;
    }
}

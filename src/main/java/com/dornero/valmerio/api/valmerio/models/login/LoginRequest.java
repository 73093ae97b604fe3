/*
 * Login body with email, password and a firebaseToken string, all fixed in the constructor and
 * with no getters to read them back.
 */
package com.dornero.valmerio.api.valmerio.models.login;

public class LoginRequest {
    private String email;
    private String password;
    private String firebaseToken;

    public LoginRequest(String email, String password, String firebaseToken) {
        this.email = email;
        this.password = password;
        this.firebaseToken = firebaseToken;
    }
}

/*
 * Holds the email, password and Firebase token for creating an account, with an optional first and
 * last name.
 */
package com.dornero.valmerio.api.valmerio.models.signup;

public class SignUpRequest {
    private String email;
    private String password;
    private String firebaseToken;
    private String firstName;
    private String lastName;

    /**
     * This three-argument form leaves firstName and lastName null; the five-argument form is the
     * only way to send them.
     */
    public SignUpRequest(String email, String password, String firebaseToken) {
        this.email = email;
        this.password = password;
        this.firebaseToken = firebaseToken;
    }

    public SignUpRequest(String email, String password, String firebaseToken, String firstName, String lastName) {
        this.email = email;
        this.password = password;
        this.firebaseToken = firebaseToken;
        this.firstName = firstName;
        this.lastName = lastName;
    }
}

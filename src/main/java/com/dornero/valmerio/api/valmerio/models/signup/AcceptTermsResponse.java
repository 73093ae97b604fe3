/*
 * Returns a first name, an access token and a custom Firebase token. LoginResponse carries the
 * same three values, but this class has no user id or picture.
 */
package com.dornero.valmerio.api.valmerio.models.signup;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class AcceptTermsResponse extends AbstractResponse {
    private String firstName;
    private String accessToken;
    private String customFirebaseToken;

    public String getFirstName() {
        return firstName;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getCustomFirebaseToken() {
        return customFirebaseToken;
    }
}

/*
 * Holds what a login call returns: a numeric user id, an access token, a first name, a picture and
 * a custom Firebase token. Each value can only be read through its getter.
 */
package com.dornero.valmerio.api.valmerio.models.login;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class LoginResponse extends AbstractResponse {
    private int userId;
    private String accessToken;
    private String firstName;
    private String profilePicture;
    private String customFirebaseToken;

    public int getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    /**
     * Gives the numeric id as text, so 42 becomes "42". An id that was never filled reads as "0",
     * because an int field starts at zero.
     */
    public String getUserIdAsString() {
        return String.valueOf(userId);
    }

    public String getCustomFireabseToken() {
        return customFirebaseToken;
    }
}

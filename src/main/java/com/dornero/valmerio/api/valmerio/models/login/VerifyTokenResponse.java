/*
 * Carries one custom Firebase token back from a token check. Nothing in this class assigns it.
 */
package com.dornero.valmerio.api.valmerio.models.login;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class VerifyTokenResponse extends AbstractResponse {
    private String customFirebaseToken;

    public String getCustomFireabseToken() {
        return customFirebaseToken;
    }
}

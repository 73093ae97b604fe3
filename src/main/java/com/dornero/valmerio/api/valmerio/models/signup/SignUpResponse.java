/*
 * Returns a verify-mail token and the new user's numeric id. An id that is absent reads as zero,
 * not null.
 */
package com.dornero.valmerio.api.valmerio.models.signup;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class SignUpResponse extends AbstractResponse {
    private String verifyMailToken;
    private int userId;

    public String getVerifyMailToken() {
        return verifyMailToken;
    }

    public int getUserId() {
        return userId;
    }
}

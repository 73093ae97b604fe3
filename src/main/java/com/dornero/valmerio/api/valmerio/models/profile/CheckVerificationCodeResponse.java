/*
 * Exposes a single verification key. UpdatePhoneRequest and AddRecipientRequest each take a key of
 * the same name.
 */
package com.dornero.valmerio.api.valmerio.models.profile;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class CheckVerificationCodeResponse extends AbstractResponse {
    private String verificationKey;

    public String getVerificationKey() {
        return verificationKey;
    }
}

/*
 * Pairs a new phone number with a verification key, the kind of key CheckVerificationCodeResponse
 * exposes.
 */
package com.dornero.valmerio.api.valmerio.models.profile;

public class UpdatePhoneRequest {
    private String phone;
    private String verificationKey;

    public UpdatePhoneRequest(String phone, String verificationKey) {
        this.phone = phone;
        this.verificationKey = verificationKey;
    }
}

/*
 * Wraps one verification code string, which is fixed at construction.
 */
package com.dornero.valmerio.api.valmerio.models.profile;

public class CheckVerificationCodeResquest {
    private String code;

    public CheckVerificationCodeResquest(String code) {
        this.code = code;
    }
}

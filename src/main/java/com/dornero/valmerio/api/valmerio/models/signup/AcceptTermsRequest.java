/*
 * Carries one user id as text, fixed at construction.
 */
package com.dornero.valmerio.api.valmerio.models.signup;

public class AcceptTermsRequest {
    private String userId;

    public AcceptTermsRequest(String userId) {
        this.userId = userId;
    }
}

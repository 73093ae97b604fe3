/*
 * Pairs the old and the new password for a password change. Both are fixed at construction and
 * have no getters.
 */
package com.dornero.valmerio.api.valmerio.models.profile;

public class ChangePasswordRequest {
    private String oldPassword;
    private String newPassword;

    public ChangePasswordRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}

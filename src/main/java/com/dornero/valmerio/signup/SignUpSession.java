/*
 * Plain mutable holder of the sign-up's email, mail-verification token, user id and resume step;
 * the setters only assign, and verifyMailToken has no setter, so it is written directly.
 */
package com.dornero.valmerio.signup;

/**
 * The sign-up in progress, kept by SessionStore and saved as JSON under "signUpSession", so an
 * interrupted sign-up resumes at its step.
 */
public class SignUpSession {
    public String email;
    public String verifyMailToken;
    public int userId;
    /**
     * Step of SignUpActivity to resume at.
     */
    public int step;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setStep(int step) {
        this.step = step;
    }
}

/*
 * Describes a new transfer beneficiary by name, IBAN and BIC, together with a verification key.
 * The email is optional.
 */
package com.dornero.valmerio.api.valmerio.models.transfers;

public class AddRecipientRequest {
    private String name;
    private String iban;
    private String bic;
    private String verificationKey;
    private String email;

    public AddRecipientRequest(String name, String iban, String bic, String verificationKey) {
        this.name = name;
        this.iban = iban;
        this.bic = bic;
        this.verificationKey = verificationKey;
    }

    /**
     * Email is the only field set outside the constructor, and it stays null unless this is
     * called.
     */
    public void setEmail(String email) {
        this.email = email;
    }
}

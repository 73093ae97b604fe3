/*
 * One saved bank recipient: an id, a name, an IBAN and a BIC, each a string read through its
 * getter.
 */
package com.dornero.valmerio.api.valmerio.models.transfers;

public class TransferRecipient {
    private String id;
    private String name;
    private String iban;
    private String bic;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIban() {
        return iban;
    }

    public String getBic() {
        return bic;
    }
}

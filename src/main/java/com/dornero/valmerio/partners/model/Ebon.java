/*
 * A read-only eBon record, and also the type EbonBuyTask parses a purchase reply into. Every
 * field, including the value and the date, is kept as the raw string.
 */
package com.dornero.valmerio.partners.model;

/**
 * An eBon the user holds (GET /user_ebons): its value, expiry date and the two codes (serial and
 * PIN).
 */
public class Ebon {
    private String partner_logo;
    private String facialValue;
    private String expirationDate;
    private String ebonCode1;
    private String ebonCode2;

    public String getPartner_logo() {
        return partner_logo;
    }

    public String getFacialValue() {
        return facialValue;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getEbonCode1() {
        return ebonCode1;
    }

    public String getEbonCode2() {
        return ebonCode2;
    }
}

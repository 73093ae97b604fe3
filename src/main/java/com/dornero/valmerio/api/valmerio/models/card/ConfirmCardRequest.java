/*
 * Write-only body for confirming a card order: phone, address, city, postal code, country, PIN, a
 * payment-later value and the card type, each set through its own setter. setCardType accepts any
 * string, so nothing here limits it to the two constants; fields that are never set stay null, or
 * 0 for paymentLater.
 */
package com.dornero.valmerio.api.valmerio.models.card;

public class ConfirmCardRequest {
    /**
     * The constant names differ from their values: CARD_TYPE_NORMAL holds "classic", not "normal".
     */
    public static final String CARD_TYPE_PREMIUM = "premium";
    public static final String CARD_TYPE_NORMAL = "classic";

    private String phone;
    private String address;
    private String city;
    private String postalCode;
    private String country;
    private String pin;
    /**
     * An int rather than a boolean; it stays 0 if setPaymentLater is never called.
     */
    private int paymentLater;
    private String cardType;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setPaymentLater(int paymentLater) {
        this.paymentLater = paymentLater;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}

/*
 * A read-only purchase record. The cashback is stored twice, as a percentage and as a fixed
 * amount, both plain doubles that read 0.0 when unset.
 */
package com.dornero.valmerio.partners.model;

/**
 * A purchase made at a cashback partner (GET /userPurchaseHistory). state is VALIDE once the
 * cashback is granted.
 */
public class Purchase {
    private String announcerName;
    /**
     * A plain string, so callers compare it by its exact spelling.
     */
    private String state;
    private String purchaseDate;
    private double amount;
    private double cashbackPercent;
    private double cashbackFixed;

    public String getAnnouncerName() {
        return announcerName;
    }

    public String getState() {
        return state;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public double getAmount() {
        return amount;
    }

    public double getCashbackPercent() {
        return cashbackPercent;
    }

    public double getCashbackFixed() {
        return cashbackFixed;
    }
}

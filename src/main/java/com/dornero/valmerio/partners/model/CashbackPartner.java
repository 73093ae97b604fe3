/*
 * A read-only partner record used for both cashback and eBon partners. Each getter returns its
 * field exactly as set, with no default filled in.
 */
package com.dornero.valmerio.partners.model;

/**
 * A cashback or eBon partner. categories holds the ids of its categories; logo is a path on the
 * image host.
 */
public class CashbackPartner {
    private int id;
    private String name;
    /**
     * Separates store-based partners from online ones, and reads as false when unset.
     */
    private boolean offline;
    /**
     * getCategories returns this array itself, not a copy, so writing into the returned array
     * changes the partner.
     */
    private int[] categories;
    private String logo;
    private Cashback cashback;
    private String description;
    private String conditions;
    private CashbackDiscount ebonDiscount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isOffline() {
        return offline;
    }

    public int[] getCategories() {
        return categories;
    }

    public String getLogo() {
        return logo;
    }

    public Cashback getCashback() {
        return cashback;
    }

    public String getDescription() {
        return description;
    }

    public String getConditions() {
        return conditions;
    }

    public CashbackDiscount getEbonDiscount() {
        return ebonDiscount;
    }
}

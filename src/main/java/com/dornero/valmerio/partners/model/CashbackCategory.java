/*
 * A read-only pair of an id and its label. The id is what CashbackPartner's categories array
 * refers to.
 */
package com.dornero.valmerio.partners.model;

/**
 * A cashback or eBon category of the partner API (GET /cashback_categories).
 */
public class CashbackCategory {
    private int id;
    private String label;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}

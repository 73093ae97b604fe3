/*
 * A single string field, of the same type EbonBuyTask takes as facialValue.
 */
package com.dornero.valmerio.partners.model;

/**
 * An eBon value a partner sells.
 */
public class EbonAvailability {
    private String facialValue;

    public String getFacialValue() {
        return facialValue;
    }
}

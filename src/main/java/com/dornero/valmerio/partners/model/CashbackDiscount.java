/*
 * A read-only holder of one discount. cumulativeWithCashbackDiscount is a boxed Boolean, so it can
 * be null and must be checked before unboxing. activationType is a plain string, compared by
 * value.
 */
package com.dornero.valmerio.partners.model;

/**
 * A discount of a cashback offer, or the eBon discount of an eBon partner. activationType is
 * ONLINE, OFFLINE or ONLINE_AND_OFFLINE.
 */
public class CashbackDiscount {
    private String label;
    private Cashback cashback;
    private String activationType;
    private Boolean cumulativeWithCashbackDiscount;

    public String getLabel() {
        return label;
    }

    public Cashback getCashback() {
        return cashback;
    }

    public String getActivationType() {
        return activationType;
    }

    public Boolean getCumulativeWithCashbackDiscount() {
        return cumulativeWithCashbackDiscount;
    }
}

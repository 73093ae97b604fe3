/*
 * A read-only pair of a partner and its discounts. The array may be null or empty, so callers
 * check it before iterating.
 */
package com.dornero.valmerio.partners.model;

/**
 * The offer of one online cashback partner (GET /cashback_partners/{id}).
 */
public class CashbackOffer {
    private CashbackDiscount[] discount;
    private CashbackPartner partner;

    public CashbackDiscount[] getDiscount() {
        return discount;
    }

    public CashbackPartner getPartner() {
        return partner;
    }
}

/*
 * A read-only holder of two amounts. Either getter may return null, so callers check each one
 * before reading its value.
 */
package com.dornero.valmerio.partners.model;

/**
 * The "cashback" object of a partner or discount: a fixed amount and a percentage, either may be
 * absent.
 */
public class Cashback {
    private CashbackAmount fixed;
    private CashbackAmount percent;

    public CashbackAmount getFixed() {
        return fixed;
    }

    public CashbackAmount getPercent() {
        return percent;
    }
}

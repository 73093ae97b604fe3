/*
 * A read-only holder of a single number, which reads as 0.0 when unset.
 */
package com.dornero.valmerio.partners.model;

/**
 * One cashback amount: euros for "fixed", a percentage for "percent".
 */
public class CashbackAmount {
    private double value;

    public double getValue() {
        return value;
    }
}

/*
 * Body for lending to a borrowing: the amount, the target borrowing id, a refund type, a number of
 * months and a free-text message, all strings passed to one constructor. The class is
 * Serializable, and only the amount can be read back through a getter.
 */
package com.dornero.valmerio.api.valmerio.models.lendings;

import java.io.Serializable;

public class CreateLendingRequest implements Serializable {
    private String amount;
    private String borrowingId;
    private String refundType;
    private String numberOfMonths;
    private String message;

    /**
     * Five positional strings, so passing amount and borrowingId in the wrong order still
     * compiles.
     */
    public CreateLendingRequest(String amount, String borrowingId, String refundType, String numberOfMonths, String message) {
        this.amount = amount;
        this.borrowingId = borrowingId;
        this.refundType = refundType;
        this.numberOfMonths = numberOfMonths;
        this.message = message;
    }

    public String getAmount() {
        return amount;
    }
}

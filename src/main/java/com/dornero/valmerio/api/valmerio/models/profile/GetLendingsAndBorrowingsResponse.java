/*
 * Reports two counts: ongoing lendings and ongoing borrowings. Both are ints, so a missing value
 * reads as zero rather than null.
 */
package com.dornero.valmerio.api.valmerio.models.profile;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class GetLendingsAndBorrowingsResponse extends AbstractResponse {
    private int ongoingLendings;
    private int ongoingBorrowings;

    public int getOngoingLendings() {
        return ongoingLendings;
    }

    public int getOngoingBorrowings() {
        return ongoingBorrowings;
    }
}

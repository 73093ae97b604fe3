/*
 * Response giving the borrowable amount as an int, unlike the string amounts in the other
 * borrowing models; it defaults to 0 when unset.
 */
package com.dornero.valmerio.api.valmerio.models.borrowings;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;

public class BorrowingLimits extends AbstractResponse {
    private int borrowableAmount;

    public int getBorrowableAmount() {
        return borrowableAmount;
    }
}

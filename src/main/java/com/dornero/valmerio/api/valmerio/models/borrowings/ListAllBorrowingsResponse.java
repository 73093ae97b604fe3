/*
 * Response holding the borrowings that matched a listing request; the list may be null, since
 * nothing here initializes it.
 */
package com.dornero.valmerio.api.valmerio.models.borrowings;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;
import java.util.List;

public class ListAllBorrowingsResponse extends AbstractResponse {
    private List<BorrowingRequest> borrowings;

    public List<BorrowingRequest> getBorrowings() {
        return borrowings;
    }
}

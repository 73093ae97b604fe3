/*
 * Response with a list of lendings and three totals as strings: amount to be repaid, amount lent
 * and amount repaid. Nothing here derives the totals from the list, so they are read exactly as
 * received, and the list may be null.
 */
package com.dornero.valmerio.api.valmerio.models.lendings;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;
import java.util.List;

public class MyLendingsResponse extends AbstractResponse {
    private List<Lending> lendings;
    private String totalAmountToBeRepaid;
    private String totalAmountLent;
    private String totalAmountRepaid;

    public List<Lending> getLendings() {
        return lendings;
    }

    public String getTotalAmountToBeRepaid() {
        return totalAmountToBeRepaid;
    }

    public String getTotalAmountLent() {
        return totalAmountLent;
    }

    public String getTotalAmountRepaid() {
        return totalAmountRepaid;
    }
}

/*
 * One lending record: amount, amount reimbursed, months remaining, monthly reimbursement, amount
 * still to be received, creation time and the BorrowingRequest it belongs to. Amounts and counts
 * are strings that callers must parse. The reimbursement type is kept raw and is exposed only
 * through getTypeOfReimbursementFormatted, which maps it to a localized label through an Android
 * Context.
 */
package com.dornero.valmerio.api.valmerio.models.lendings;

import android.content.Context;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.AbstractResponse;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingRequest;

public class Lending extends AbstractResponse {
    private String id;
    private String amount;
    private String reimbursedAmount;
    private String monthsRemaining;
    private String monthlyReimbursement;
    private String toBeReceived;
    private String createdAt;
    private String typeOfReimbursement;
    /**
     * The related borrowing listing; it may be null, since nothing here sets it.
     */
    private BorrowingRequest borrowingRequest;

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getReimbursedAmount() {
        return reimbursedAmount;
    }

    public String getMonthsRemaining() {
        return monthsRemaining;
    }

    public String getMonthlyReimbursement() {
        return monthlyReimbursement;
    }

    public String getToBeReceived() {
        return toBeReceived;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public BorrowingRequest getBorrowingRequest() {
        return borrowingRequest;
    }

    /**
     * Any value other than exactly "monthly", compared case-sensitively, picks the at-the-end
     * string; that includes null and "Monthly". The literal sits on the left of equals, so a null
     * type does not throw, but a null context does.
     */
    public String getTypeOfReimbursementFormatted(Context context) {
        return context.getString("monthly".equals(typeOfReimbursement)
                ? R.string.common_generic_reimbursement_monthly
                : R.string.common_generic_reimbursement_at_the_end);
    }
}

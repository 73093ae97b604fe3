/*
 * Read-only detail view of one borrowing: its identifiers, status, amounts, donation, rating,
 * duration, creation time and the lenders who took part. Every value except the lender list is a
 * string, including amounts, counts and the timestamp, so callers must parse them before any
 * arithmetic or comparison. BorrowingRequest.getLender searches the lenders list to find one
 * lender by user id.
 */
package com.dornero.valmerio.api.valmerio.models.borrowings;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;
import com.dornero.valmerio.api.valmerio.models.lendings.Lender;
import java.util.List;

public class BorrowingDetailsResponse extends AbstractResponse {
    private String borrowingId;
    private String userId;
    private String status;
    private String amount;
    private String amountBorrowed;
    private String moneyPaid;
    private String donationAmount;
    private String rating;
    /**
     * This is a separate field from lenders, so nothing here keeps it equal to lenders.size().
     */
    private String numberOfLenders;
    private String numberOfMonths;
    private String createdAt;
    /**
     * May be null, since nothing here sets it; BorrowingRequest.getLender checks for null before
     * it iterates.
     */
    private List<Lender> lenders;

    public String getBorrowingId() {
        return borrowingId;
    }

    public String getUserId() {
        return userId;
    }

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountBorrowed() {
        return amountBorrowed;
    }

    public String getMoneyPaid() {
        return moneyPaid;
    }

    public String getDonationAmount() {
        return donationAmount;
    }

    public String getRating() {
        return rating;
    }

    public String getNumberOfLenders() {
        return numberOfLenders;
    }

    public String getNumberOfMonths() {
        return numberOfMonths;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public List<Lender> getLenders() {
        return lenders;
    }
}

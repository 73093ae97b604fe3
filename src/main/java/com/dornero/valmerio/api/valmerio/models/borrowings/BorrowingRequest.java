/*
 * One borrowing as listed: its ids, title, description, amount, duration and creation time, plus
 * display data for the person who asked, such as name, picture, rating and distance. A
 * BorrowingDetailsResponse can be attached or replaced through its setter. getLender searches that
 * attached detail's lenders and finds nothing while it is missing.
 */
package com.dornero.valmerio.api.valmerio.models.borrowings;

import com.dornero.valmerio.api.valmerio.models.lendings.Lender;
import java.io.Serializable;

public class BorrowingRequest implements Serializable {
    private String borrowingId;
    private String userId;
    private String title;
    private String description;
    private String amount;
    private String numberOfMonths;
    private String firstName;
    private String lastName;
    private String userPictureUrl;
    private String rating;
    private String distance;
    private String createdAt;
    /**
     * Null unless it is filled on arrival or through setBorrowingDetailsResponse; while it is
     * null, getLender returns null for every user.
     */
    private BorrowingDetailsResponse borrowingDetailsResponse;

    public String getBorrowingId() {
        return borrowingId;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }

    public String getNumberOfMonths() {
        return numberOfMonths;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Joins the names with one space and no null check, so a missing last name gives the first
     * name followed by " null", and missing both gives "null null".
     */
    public String getFullName() {
        return firstName + " " + lastName;
    }

    public String getUserPictureUrl() {
        return userPictureUrl;
    }

    public String getRating() {
        return rating;
    }

    public String getDistance() {
        return distance;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public BorrowingDetailsResponse getBorrowingDetailsResponse() {
        return borrowingDetailsResponse;
    }

    public void setBorrowingDetailsResponse(BorrowingDetailsResponse borrowingDetailsResponse) {
        this.borrowingDetailsResponse = borrowingDetailsResponse;
    }

    /**
     * Searches the attached detail's lenders in list order and returns the first one whose user id
     * equals the argument, so with duplicates the earliest wins. It returns null if the detail,
     * its list or the argument is null, or if nothing matches. A lender with a null user id never
     * matches, because equals is called on the argument.
     */
    public Lender getLender(String userId) {
        if (borrowingDetailsResponse != null && borrowingDetailsResponse.getLenders() != null && userId != null) {
            for (Lender lender : borrowingDetailsResponse.getLenders()) {
                if (userId.equals(lender.getUserId())) {
                    return lender;
                }
            }
        }
        return null;
    }
}

/*
 * One lender on a borrowing, with user id, first name, picture, and lent and donated amounts, all
 * as strings. BorrowingRequest.getLender picks an entry by comparing getUserId to the requested id
 * with equals, so ids must match exactly.
 */
package com.dornero.valmerio.api.valmerio.models.lendings;

import java.io.Serializable;

public class Lender implements Serializable {
    private String userId;
    private String firstName;
    private String profilePicture;
    private String amount;
    private String donationAmount;

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getAmount() {
        return amount;
    }

    public String getDonationAmount() {
        return donationAmount;
    }
}

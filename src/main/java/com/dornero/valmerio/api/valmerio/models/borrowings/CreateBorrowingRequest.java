/*
 * Body for creating a borrowing: amount, duration, title, description, donation, latitude,
 * longitude and commission, all strings passed to one constructor. Getters expose every value
 * except latitude and longitude, which this class stores but never reads back.
 */
package com.dornero.valmerio.api.valmerio.models.borrowings;

import java.io.Serializable;

public class CreateBorrowingRequest implements Serializable {
    private String amount;
    private String numberOfMonths;
    private String title;
    private String description;
    private String donation;
    private String latitude;
    private String longitude;
    private String commission;

    /**
     * Every parameter is a positional string, so swapping two of them, such as latitude and
     * longitude or amount and donation, still compiles.
     */
    public CreateBorrowingRequest(String amount, String numberOfMonths, String title, String description, String donation, String latitude, String longitude, String commission) {
        this.amount = amount;
        this.numberOfMonths = numberOfMonths;
        this.title = title;
        this.description = description;
        this.donation = donation;
        this.latitude = latitude;
        this.longitude = longitude;
        this.commission = commission;
    }

    public String getAmount() {
        return amount;
    }

    public String getNumberOfMonths() {
        return numberOfMonths;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDonation() {
        return donation;
    }

    public String getCommission() {
        return commission;
    }
}

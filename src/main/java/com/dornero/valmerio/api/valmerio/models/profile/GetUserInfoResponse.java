/*
 * Holds a user's profile as plain text fields and turns its two date strings into Calendar objects
 * when they are asked for. Every field stays a String, including the user id and the rating. Only
 * getDateOfBirth and getCreatedAtCalendar convert anything, and both go through the shared
 * toCalendar helper. The helper parses again on every call, so each call returns a new Calendar
 * that the caller may change without affecting later results.
 */
package com.dornero.valmerio.api.valmerio.models.profile;

import com.dornero.valmerio.api.valmerio.models.AbstractResponse;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class GetUserInfoResponse extends AbstractResponse {
    private String userId;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String gender;
    private String dateOfBirth;
    private String birthCountry;
    private String birthCity;
    private String nationality;
    private String jobPosition;
    private String postalAddress;
    private String postalCode;
    private String postalCity;
    private String postalCountry;
    private String number;
    private String floor;
    private String house;
    private String profilePicture;
    private String rating;
    private String cardToken;
    private String createdAt;

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Expects only year, month and day in the form year-month-day. The result holds that day at
     * midnight in the device's default time zone.
     */
    public Calendar getDateOfBirth() {
        return toCalendar(dateOfBirth, "yyyy-MM-dd");
    }

    public String getBirthCountry() {
        return birthCountry;
    }

    public String getBirthCity() {
        return birthCity;
    }

    public String getNationality() {
        return nationality;
    }

    public String getJobPosition() {
        return jobPosition;
    }

    public String getPostalAddress() {
        return postalAddress;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPostalCity() {
        return postalCity;
    }

    public String getPostalCountry() {
        return postalCountry;
    }

    public String getNumber() {
        return number;
    }

    public String getFloor() {
        return floor;
    }

    public String getHouse() {
        return house;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getRating() {
        return rating;
    }

    public String getCardToken() {
        return cardToken;
    }

    /**
     * Needs both a date and a time in the form year-month-day hour:minute:second. A string with
     * the day only fails to parse, so this returns null.
     */
    public Calendar getCreatedAtCalendar() {
        return toCalendar(createdAt, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Returns null for a null input and also for text the pattern cannot parse, so callers cannot
     * tell a missing date from a malformed one. A new SimpleDateFormat is built on every call with
     * Locale.US, so parsing does not depend on the device language and no formatter is shared
     * between threads. The parser is lenient: a month of 13 rolls over into the next year instead
     * of failing, and text left after a full match is ignored.
     */
    private static Calendar toCalendar(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            // Calendar.getInstance starts at the current time in the default zone, and setTime
            // then replaces that time entirely with the parsed instant.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(pattern, Locale.US).parse(date));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }
}

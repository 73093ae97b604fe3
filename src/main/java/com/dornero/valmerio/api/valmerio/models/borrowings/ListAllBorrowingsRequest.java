/*
 * Filter set for listing borrowings, filled one setter at a time and then tested with
 * areEmptyFilters. Every filter except the friends flag is a string, and a string counts as unset
 * when it is null or empty. Latitude and longitude have setters but no getters, yet they still
 * count toward whether any filter is active. The offset request subclass inherits these filters
 * and the same check unchanged.
 */
package com.dornero.valmerio.api.valmerio.models.borrowings;

import java.io.Serializable;

public class ListAllBorrowingsRequest implements Serializable {
    private String latitude;
    private String longitude;
    private String maxDistance;
    private String minAge;
    private String maxAge;
    private String gender;
    private String minAmount;
    private String maxAmount;
    private String minDuration;
    private String maxDuration;
    private String minDon;
    private String evalDefined;
    /**
     * Defaults to false, and areEmptyFilters treats false as unset.
     */
    private boolean fbFriends;

    public String getMaxDistance() {
        return maxDistance;
    }

    public String getMinAge() {
        return minAge;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public String getGender() {
        return gender;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getMinDuration() {
        return minDuration;
    }

    public String getMaxDuration() {
        return maxDuration;
    }

    public String getMinDon() {
        return minDon;
    }

    public String getEvalDefined() {
        return evalDefined;
    }

    public boolean getFbFriends() {
        return fbFriends;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMaxDistance(String maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinDuration(String minDuration) {
        this.minDuration = minDuration;
    }

    public void setMaxDuration(String maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMinDon(String minDon) {
        this.minDon = minDon;
    }

    public void setEvalDefined(String evalDefined) {
        this.evalDefined = evalDefined;
    }

    public void setFbFriends(boolean fbFriends) {
        this.fbFriends = fbFriends;
    }

    /**
     * Returns true only when all twelve string filters, location included, are null or empty and
     * the friends flag is false. With only minAge set to "18", the loop reaches that entry and
     * returns false at once. With every string null but fbFriends true, the loop finishes and the
     * final line returns false. A value of " " counts as set, because isEmpty does not trim.
     */
    public boolean areEmptyFilters() {
        // The array is built from the fields on every call, so a new string filter must also be
        // listed here, or this check will ignore it.
        for (String value : new String[] {latitude, longitude, maxDistance, minAge, maxAge, gender, minAmount, maxAmount, minDuration, maxDuration, minDon, evalDefined}) {
            if (value != null && !value.isEmpty()) {
                return false;
            }
        }
        return !fbFriends;
    }
}

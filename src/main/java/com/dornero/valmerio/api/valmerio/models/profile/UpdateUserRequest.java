/*
 * Collects the profile fields to change on a user; any field left unset stays null. Each
 * constructor fills one group: the card token alone, the coordinates alone, or a set of names,
 * birth date, picture, card token and job. The setters then fill the remaining fields one by one.
 * The card token and the coordinates have no setters, so only constructors can fill them. There
 * are no getters, so nothing in this class reads the values back.
 */
package com.dornero.valmerio.api.valmerio.models.profile;

public class UpdateUserRequest {
    private String firstName;
    private String lastName;
    private String dateOfBirth;
    private String birthCity;
    private String birthCountry;
    private String nationality;
    private String jobPosition;
    private String gender;
    private String postalCountry;
    private String postalAddress;
    private String postalCode;
    private String postalCity;
    private String apartmentNumber;
    private String stairsNumber;
    private String buildingNumber;
    private String phone;
    private String profilePicture;
    private String cardToken;
    /**
     * Uses boxed Double rather than double, so the coordinates stay null when a request sets no
     * location.
     */
    private Double latitude;
    private Double longitude;

    public UpdateUserRequest() {
    }

    public UpdateUserRequest(String cardToken) {
        this.cardToken = cardToken;
    }

    /**
     * The primitive arguments are boxed into the Double fields. A location request therefore
     * always carries both coordinates, even when one of them is 0.0.
     */
    public UpdateUserRequest(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Sets exactly these six fields. Passing null for any of them leaves that field unset, just as
     * if it had not been given.
     */
    public UpdateUserRequest(String firstName, String lastName, String dateOfBirth, String profilePicture, String cardToken, String jobPosition) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.profilePicture = profilePicture;
        this.cardToken = cardToken;
        this.jobPosition = jobPosition;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setBirthCity(String birthCity) {
        this.birthCity = birthCity;
    }

    public void setBirthCountry(String birthCountry) {
        this.birthCountry = birthCountry;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setJobPosition(String jobPosition) {
        this.jobPosition = jobPosition;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPostalCountry(String postalCountry) {
        this.postalCountry = postalCountry;
    }

    public void setPostalAddress(String postalAddress) {
        this.postalAddress = postalAddress;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * Writes postalCity despite its name, and it is the only way to set that field.
     */
    public void setGetPostalCity(String postalCity) {
        this.postalCity = postalCity;
    }

    public void setApartmentNumber(String apartmentNumber) {
        this.apartmentNumber = apartmentNumber;
    }

    public void setStairsNumber(String stairsNumber) {
        this.stairsNumber = stairsNumber;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }
}

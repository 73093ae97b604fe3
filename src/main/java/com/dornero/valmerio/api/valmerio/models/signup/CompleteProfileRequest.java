/*
 * Gathers the profile details that complete a sign-up for the given user id: names, birth date,
 * gender, picture and phone. All of these are fixed by the constructor, and none of the fields is
 * read back in this class.
 */
package com.dornero.valmerio.api.valmerio.models.signup;

public class CompleteProfileRequest {
    private String userId;
    private String firstName;
    private String lastName;
    private String dateOfBirth;
    private String gender;
    private String profilePicture;
    private String phone;
    private String facebookId;
    private String facebookToken;

    public CompleteProfileRequest(String userId, String firstName, String lastName, String dateOfBirth, String gender, String profilePicture, String phone) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.gender = gender;
        this.profilePicture = profilePicture;
        this.phone = phone;
    }

    /**
     * The Facebook id and token are the only optional fields. Both stay null unless this method
     * and setFacebookToken are called after construction.
     */
    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setFacebookToken(String facebookToken) {
        this.facebookToken = facebookToken;
    }
}

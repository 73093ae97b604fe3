/*
 * Holds the first and last name from the card sign-up. Being Serializable lets it travel as an
 * intent extra, and its fields are final, set once.
 */
package model;

import java.io.Serializable;

/**
 * What the sign-up with a tobacconist card hands to SignUpActivity (extra "cardInformationExtra");
 * the e-mail and password step adds both values to the sign-up request.
 */
public class CardInformation implements Serializable {
    public final String firstName;
    public final String lastName;

    public CardInformation(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }
}

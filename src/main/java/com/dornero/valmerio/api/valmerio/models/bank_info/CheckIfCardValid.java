/*
 * Request body holding one card number string, set once in the constructor and never read here.
 */
package com.dornero.valmerio.api.valmerio.models.bank_info;

public class CheckIfCardValid {
    private String cardNumber;

    public CheckIfCardValid(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}

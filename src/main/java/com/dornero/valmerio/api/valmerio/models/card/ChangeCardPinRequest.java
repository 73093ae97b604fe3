/*
 * Request body holding the new PIN as a string, set once at construction.
 */
package com.dornero.valmerio.api.valmerio.models.card;

public class ChangeCardPinRequest {
    private String pin;

    public ChangeCardPinRequest(String pin) {
        this.pin = pin;
    }
}

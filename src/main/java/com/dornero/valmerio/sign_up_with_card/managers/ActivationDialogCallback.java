/*
 * Carries the identification manager and the activation outcome to DialogCard, which reads both
 * fields when its button is pressed.
 */
package com.dornero.valmerio.sign_up_with_card.managers;

public final class ActivationDialogCallback implements DialogCard.DialogCardCallback {
    public final IdentificationNumberViewManager manager;
    public final Boolean isTobacco;

    public ActivationDialogCallback(IdentificationNumberViewManager manager, Boolean isTobacco) {
        this.manager = manager;
        this.isTobacco = isTobacco;
    }
}

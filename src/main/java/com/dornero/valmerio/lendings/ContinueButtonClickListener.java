package com.dornero.valmerio.lendings;

import android.view.View;

import j1.b_2;

/**
 * Forwards clicks from the validate button to the view's continue handler.
 */
public final class ContinueButtonClickListener extends b_2 {
    public final ProfessionalSituationView view;

    public ContinueButtonClickListener(ProfessionalSituationView myFragment) {
        this.view = myFragment;
    }

    @Override
    public final void a(View clickedView) {
        this.view.onClickOnContinueButton(clickedView);
    }
}

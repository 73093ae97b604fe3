/*
 * Click listener for the continue button that forwards each click to
 * ProfessionalSituationView.onClickOnContinueButton; its Butter Knife base class ignores a rapid
 * repeat click.
 */
package com.dornero.valmerio.lendings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ContinueButtonClickListener extends DebouncingOnClickListener {
    public final ProfessionalSituationView view;

    public ContinueButtonClickListener(ProfessionalSituationView myFragment) {
        this.view = myFragment;
    }

    @Override
    public final void doClick(View clickedView) {
        this.view.onClickOnContinueButton(clickedView);
    }
}

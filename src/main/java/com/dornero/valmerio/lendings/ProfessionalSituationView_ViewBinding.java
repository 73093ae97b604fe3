/*
 * Butter Knife binder for ProfessionalSituationView. It binds the jobs spinner and the validate
 * button, throwing if either id is missing or has the wrong class, and attaches a
 * ContinueButtonClickListener so taps on the button call onClickOnContinueButton. It runs when the
 * view calls ButterKnife.bind after inflating its layout.
 */
package com.dornero.valmerio.lendings;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.EditTextSpinner;

import butterknife.internal.Utils;

public class ProfessionalSituationView_ViewBinding implements Unbinder {
    public ProfessionalSituationView_ViewBinding(ProfessionalSituationView target, View source) {
        target.mJobsSpinner = Utils.castView(Utils.findRequiredView(source, R.id.professional_situation_activity_jobs_Spinner, "field 'mJobsSpinner'"), R.id.professional_situation_activity_jobs_Spinner, "field 'mJobsSpinner'", EditTextSpinner.class);
        View continueButton = Utils.findRequiredView(source, R.id.professional_situation_activity_validate_Button, "field 'mValidateButton' and method 'onClickOnContinueButton'");
        target.mValidateButton = Utils.castView(continueButton, R.id.professional_situation_activity_validate_Button, "field 'mValidateButton'", Button.class);
        continueButton.setOnClickListener(new ContinueButtonClickListener(target));
    }

    @Override
    public void unbind() {
    }
}

package com.dornero.valmerio.lendings;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.EditTextSpinner;

import j1.c_2;

public class ProfessionalSituationView_ViewBinding implements Unbinder {
    /**
     * Binds the spinner and button, and routes clicks on the validate button through
     * ContinueButtonClickListener to onClickOnContinueButton.
     */
    public ProfessionalSituationView_ViewBinding(ProfessionalSituationView target, View source) {
        target.mJobsSpinner = c_2.b(c_2.c(source, R.id.professional_situation_activity_jobs_Spinner, "field 'mJobsSpinner'"), R.id.professional_situation_activity_jobs_Spinner, "field 'mJobsSpinner'", EditTextSpinner.class);
        View continueButton = c_2.c(source, R.id.professional_situation_activity_validate_Button, "field 'mValidateButton' and method 'onClickOnContinueButton'");
        target.mValidateButton = c_2.b(continueButton, R.id.professional_situation_activity_validate_Button, "field 'mValidateButton'", Button.class);
        continueButton.setOnClickListener(new ContinueButtonClickListener(target));
    }
}

/*
 * Binds a GeneralConditionsStepViewManager to its inflated layout. The constructor stores the
 * accept button and the PDF view in the manager's fields and attaches click listeners to the
 * accept and refuse buttons. The refuse button gets a listener but no field. findRequiredView and
 * castView throw if an id is missing or has the wrong type.
 */
package com.dornero.valmerio.signup.managers;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.dornero.valmerio.R;

import butterknife.internal.Utils;

public class GeneralConditionsStepViewManager_ViewBinding implements Unbinder {

    public GeneralConditionsStepViewManager_ViewBinding(GeneralConditionsStepViewManager target, View view) {
        View view1 = Utils.findRequiredView(view, R.id.signup_activity_step_general_conditions_accept_button, "field 'mAcceptButton' and method 'onClickOnAcceptButton'");
        target.mAcceptButton = Utils.castView(view1, R.id.signup_activity_step_general_conditions_accept_button, "field 'mAcceptButton'", Button.class);
        view1.setOnClickListener(new GeneralConditionsStepViewManager_ViewBinding$AcceptClickListener(target));

        target.mPdfView = Utils.castView(Utils.findRequiredView(view, R.id.signup_activity_step_general_conditions_pdf_view, "field 'mPdfView'"), R.id.signup_activity_step_general_conditions_pdf_view, "field 'mPdfView'", PDFView.class);

        Utils.findRequiredView(view, R.id.signup_activity_step_general_conditions_refuse_button, "method 'onRefuseClicked'").setOnClickListener(new GeneralConditionsStepViewManager_ViewBinding$RefuseClickListener(target));
    }

    /**
     * Does nothing, so the fields and listeners stay set.
     */
    @Override
    public void unbind() {
    }
}

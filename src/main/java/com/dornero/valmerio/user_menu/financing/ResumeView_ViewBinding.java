/*
 * Points the result view's amount and percent fields at the text views of its inflated layout.
 * findRequiredView and castView throw if either id is missing or is not a TextView, and unbind
 * clears neither field.
 */
package com.dornero.valmerio.user_menu.financing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;

public class ResumeView_ViewBinding implements Unbinder {
	public ResumeView_ViewBinding(ResumeView resumeView, View view) {
		resumeView.mAmountTextView = Utils.castView(Utils.findRequiredView(view, R.id.auto_financing_simulation_resume_amount_TextView, "field 'mAmountTextView'"), R.id.auto_financing_simulation_resume_amount_TextView, "field 'mAmountTextView'", TextView.class);
		resumeView.mPercentTextView = Utils.castView(Utils.findRequiredView(view, R.id.auto_financing_simulation_resume_percent_TextView, "field 'mPercentTextView'"), R.id.auto_financing_simulation_resume_percent_TextView, "field 'mPercentTextView'", TextView.class);
	}

	@Override
	public void unbind() {
	}
}

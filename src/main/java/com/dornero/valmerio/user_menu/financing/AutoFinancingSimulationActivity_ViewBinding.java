/*
 * Wires the activity's annotated fields and click handlers to the views of its layout, which
 * ButterKnife.bind does in onCreate. Each field is looked up by id and cast to its declared type.
 * Each button gets its own debouncing listener that calls back into the activity.
 */
package com.dornero.valmerio.user_menu.financing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

public class AutoFinancingSimulationActivity_ViewBinding implements Unbinder {
	/**
	 * findRequiredView throws an exception naming the field or method when an id is missing from
	 * the layout, so layout ids and these lookups must change together.
	 */
	public AutoFinancingSimulationActivity_ViewBinding(AutoFinancingSimulationActivity autoFinancingSimulationActivity, View view) {
		autoFinancingSimulationActivity.mValmerioActionBar = Utils.castView(Utils.findRequiredView(view, R.id.auto_financing_simulation_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.auto_financing_simulation_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
		autoFinancingSimulationActivity.mResumeView = Utils.castView(Utils.findRequiredView(view, R.id.auto_financing_simulation_ResumeView, "field 'mResumeView'"), R.id.auto_financing_simulation_ResumeView, "field 'mResumeView'", ResumeView.class);
		autoFinancingSimulationActivity.mPresentationView = Utils.castView(Utils.findRequiredView(view, R.id.auto_financing_simulation_PresentationView, "field 'mPresentationView'"), R.id.auto_financing_simulation_PresentationView, "field 'mPresentationView'", PresentationView.class);
		autoFinancingSimulationActivity.mFormView = Utils.castView(Utils.findRequiredView(view, R.id.auto_financing_simulation_FormView, "field 'mFormView'"), R.id.auto_financing_simulation_FormView, "field 'mFormView'", FormView.class);
		// These four ids are the buttons named by the activity's @OnClick methods; each listener
		// class forwards doClick to the matching method.
		Utils.findRequiredView(view, R.id.auto_financing_simulation_presentation_start_Button, "method 'onClickOnPresentationStartButton'").setOnClickListener(new PresentationStartClickListener(autoFinancingSimulationActivity));
		Utils.findRequiredView(view, R.id.auto_financing_simulation_form_calculate_Button, "method 'onClickOnFormCalculateButton'").setOnClickListener(new FormCalculateClickListener(autoFinancingSimulationActivity));
		Utils.findRequiredView(view, R.id.auto_financing_simulation_resume_return_home_Button, "method 'onClickOnReturnToHomeButton'").setOnClickListener(new ReturnHomeClickListener(autoFinancingSimulationActivity));
		Utils.findRequiredView(view, R.id.auto_financing_simulation_resume_make_lending_Button, "method 'onClickOnMakeLendingButton'").setOnClickListener(new MakeLendingClickListener(autoFinancingSimulationActivity));
	}

	/**
	 * Clears no fields and removes no listeners, so the bindings last as long as the views.
	 */
	@Override
	public void unbind() {
	}
}

/*
 * Runs an income and expense simulation inside one activity by swapping which registered view is
 * visible, keyed by the step field. onCreate registers views under keys 1 to 4 with ErrorDialogs
 * and starts on key 1. The start button moves to key 2; the calculate button fills the result view
 * and moves to key 3. Back steps down one key at a time until step 1, where the system handles it.
 * onDestroy unregisters what onCreate registered.
 */
package com.dornero.valmerio.user_menu.financing;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BaseActivity;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.util.ActivityLauncher;
import app.util.ActivityNavigator;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

/**
 * A three-step flow in one screen: step 1 presentation, step 2 form, step 3 result, switched
 * through ErrorDialogs.show.
 */
public class AutoFinancingSimulationActivity extends BaseActivity {
	public static final int UNSET = 0;

	@BindView(R.id.auto_financing_simulation_ValmerioActionBar)
	ValmerioActionBar mValmerioActionBar;
	@BindView(R.id.auto_financing_simulation_ResumeView)
	ResumeView mResumeView;
	@BindView(R.id.auto_financing_simulation_PresentationView)
	PresentationView mPresentationView;
	@BindView(R.id.auto_financing_simulation_FormView)
	FormView mFormView;

	/**
	 * Must hold one of the keys given to addView in onCreate, since it is passed straight to
	 * ErrorDialogs.show.
	 */
	public int step = 1;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.auto_financing_simulation_activity);
		ButterKnife.bind(this);

		ErrorDisplayBuilder errorDisplayBuilder = ErrorDisplayBuilder.create(this);
		errorDisplayBuilder.addView(1, R.id.auto_financing_simulation_PresentationView);
		errorDisplayBuilder.addView(2, R.id.auto_financing_simulation_FormView);
		errorDisplayBuilder.addView(3, R.id.auto_financing_simulation_ResumeView);
		// Key 4 is registered but never shown by this class.
		errorDisplayBuilder.addView(4, R.id.auto_financing_simulation_ProgressBar);
		errorDisplayBuilder.defaultState = 1;
		ErrorDialogs.register(errorDisplayBuilder);

		step = 1;
		mValmerioActionBar.setDefaultBackIcon();
		mValmerioActionBar.setTitle(R.string.auto_financing_simulation_presentation_title);

	}


	@Override
	public final void onDestroy() {
		ErrorDialogs.unregister(this);
		super.onDestroy();
	}

	@Override
	public final void onBackPressed() {
		if (step == 1) {
			super.onBackPressed();
		} else {
			if (step == 2) {
				step = 1;
			} else if (step == 3) {
				step = 2;
				// Undoes the style 2 that the calculate handler applies on entering step 3.
				mValmerioActionBar.setStyle(1);

			}

			ErrorDialogs.show(step, this, true);
		}
	}

	@OnClick(R.id.auto_financing_simulation_presentation_start_Button)
	public void onClickOnPresentationStartButton() {
		step = 2;
		ErrorDialogs.show(step, this, true);
	}

	@OnClick(R.id.auto_financing_simulation_form_calculate_Button)
	public void onClickOnFormCalculateButton() {
		float incomes = mFormView.getIncomes();
		float expenses = mFormView.getExpenses();
		// With incomes 2000 and expenses 500, percent is 25 and the amount below is 1500; each
		// goes through round and format before its suffix is added. Incomes of zero or less give 0
		// instead of dividing, and expenses above incomes give a negative amount.
		float percent = incomes > UNSET ? (expenses / incomes) * 100f : UNSET;

		String amount = ActivityNavigator.format(ActivityNavigator.round(incomes - expenses));
		String percentage = ActivityNavigator.format(ActivityNavigator.round(percent));

		String amountText = ActivityLauncher.concat(amount, "€");
		String percentText = ActivityLauncher.concat(percentage, "%");
		mResumeView.mAmountTextView.setText(amountText);
		mResumeView.mPercentTextView.setText(percentText);
		step = 3;
		// Hides the keyboard left open by the form fields before the result view takes their
		// place.
		ActivityNavigator.hideKeyboard(this);
		ErrorDialogs.show(step, this, true);
		mValmerioActionBar.setStyle(2);

	}

	@OnClick(R.id.auto_financing_simulation_resume_return_home_Button)
	public void onClickOnReturnToHomeButton() {
		HomeActivity.start(this);
	}

	@OnClick(R.id.auto_financing_simulation_resume_make_lending_Button)
	public void onClickOnMakeLendingButton() {
		// Home on the new borrowing view.
		HomeActivity.startHomeScreen(this, 207);
	}
}

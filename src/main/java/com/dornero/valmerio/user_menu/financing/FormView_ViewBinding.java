/*
 * Fills the form's nine fields from its inflated layout, which ButterKnife.bind(this, this) does
 * in the form's constructor. Each field is found by the id named in its @BindView annotation and
 * cast to EditTextLabel. The setup that follows in the constructor depends on every assignment
 * here succeeding.
 */
package com.dornero.valmerio.user_menu.financing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.EditTextLabel;

public class FormView_ViewBinding implements Unbinder {
	/**
	 * Here view is the form itself, so each id is searched for inside the layout it inflated. A
	 * missing id, or a view of another type, makes findRequiredView or castView throw with the
	 * field name in the message. No lookup reads another field, so the order of these assignments
	 * does not matter.
	 */
	public FormView_ViewBinding(FormView formView, View view) {
		// These first six fields are the ones getIncomes adds together.
		formView.mProfessionalIncomeEditTextLabel = Utils.castView(Utils.findRequiredView(view, R.id.auto_financing_simulation_form_professional_income_EditTextLabel, "field 'mProfessionalIncomeEditTextLabel'"), R.id.auto_financing_simulation_form_professional_income_EditTextLabel, "field 'mProfessionalIncomeEditTextLabel'", EditTextLabel.class);
		formView.mFamilyAllocationsEditTextLabel = Utils.castView(Utils.findRequiredView(view, R.id.auto_financing_simulation_form_family_allocations_EditTextLabel, "field 'mFamilyAllocationsEditTextLabel'"), R.id.auto_financing_simulation_form_family_allocations_EditTextLabel, "field 'mFamilyAllocationsEditTextLabel'", EditTextLabel.class);
		formView.mOtherAllocationsEditTextLabel = Utils.castView(Utils.findRequiredView(view, R.id.auto_financing_simulation_form_other_allocations_EditTextLabel, "field 'mOtherAllocationsEditTextLabel'"), R.id.auto_financing_simulation_form_other_allocations_EditTextLabel, "field 'mOtherAllocationsEditTextLabel'", EditTextLabel.class);
		formView.mInPensionsEditTextLabel = Utils.castView(Utils.findRequiredView(view, R.id.auto_financing_simulation_form_in_pensions_EditTextLabel, "field 'mInPensionsEditTextLabel'"), R.id.auto_financing_simulation_form_in_pensions_EditTextLabel, "field 'mInPensionsEditTextLabel'", EditTextLabel.class);
		formView.mNoProfessionalIncomeEditTextLabel = Utils.castView(Utils.findRequiredView(view, R.id.auto_financing_simulation_form_no_professional_income_EditTextLabel, "field 'mNoProfessionalIncomeEditTextLabel'"), R.id.auto_financing_simulation_form_no_professional_income_EditTextLabel, "field 'mNoProfessionalIncomeEditTextLabel'", EditTextLabel.class);
		formView.mOtherEditTextLabel = Utils.castView(Utils.findRequiredView(view, R.id.auto_financing_simulation_form_other_EditTextLabel, "field 'mOtherEditTextLabel'"), R.id.auto_financing_simulation_form_other_EditTextLabel, "field 'mOtherEditTextLabel'", EditTextLabel.class);
		// These last three fields are the ones getExpenses adds together.
		formView.mRefundEditTextLabel = Utils.castView(Utils.findRequiredView(view, R.id.auto_financing_simulation_form_refund_EditTextLabel, "field 'mRefundEditTextLabel'"), R.id.auto_financing_simulation_form_refund_EditTextLabel, "field 'mRefundEditTextLabel'", EditTextLabel.class);
		formView.mFamilyRentEditTextLabel = Utils.castView(Utils.findRequiredView(view, R.id.auto_financing_simulation_form_family_rent_EditTextLabel, "field 'mFamilyRentEditTextLabel'"), R.id.auto_financing_simulation_form_family_rent_EditTextLabel, "field 'mFamilyRentEditTextLabel'", EditTextLabel.class);
		formView.mOutPensionsEditTextLabel = Utils.castView(Utils.findRequiredView(view, R.id.auto_financing_simulation_form_out_pensions_EditTextLabel, "field 'mOutPensionsEditTextLabel'"), R.id.auto_financing_simulation_form_out_pensions_EditTextLabel, "field 'mOutPensionsEditTextLabel'", EditTextLabel.class);
	}

	/**
	 * Leaves every field pointing at its view; nothing is released on unbind.
	 */
	@Override
	public void unbind() {
	}
}

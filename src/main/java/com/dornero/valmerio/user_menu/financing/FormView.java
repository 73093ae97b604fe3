/*
 * Builds the simulation form of nine numeric fields and turns their text into two totals:
 * getIncomes adds six fields and getExpenses adds the other three. The constructor inflates the
 * layout and binds the fields. It then gives each field its label, a starting value of "0" and a
 * decimal number input type. Every field is read through getFloat, so a field the user clears, or
 * fills with text that does not parse, adds nothing to its total.
 */
package com.dornero.valmerio.user_menu.financing;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.EditTextLabel;

public class FormView extends FrameLayout {
	@BindView(R.id.auto_financing_simulation_form_professional_income_EditTextLabel)
	EditTextLabel mProfessionalIncomeEditTextLabel;
	@BindView(R.id.auto_financing_simulation_form_family_allocations_EditTextLabel)
	EditTextLabel mFamilyAllocationsEditTextLabel;
	@BindView(R.id.auto_financing_simulation_form_other_allocations_EditTextLabel)
	EditTextLabel mOtherAllocationsEditTextLabel;
	@BindView(R.id.auto_financing_simulation_form_in_pensions_EditTextLabel)
	EditTextLabel mInPensionsEditTextLabel;
	@BindView(R.id.auto_financing_simulation_form_no_professional_income_EditTextLabel)
	EditTextLabel mNoProfessionalIncomeEditTextLabel;
	@BindView(R.id.auto_financing_simulation_form_other_EditTextLabel)
	EditTextLabel mOtherEditTextLabel;
	@BindView(R.id.auto_financing_simulation_form_refund_EditTextLabel)
	EditTextLabel mRefundEditTextLabel;
	@BindView(R.id.auto_financing_simulation_form_family_rent_EditTextLabel)
	EditTextLabel mFamilyRentEditTextLabel;
	@BindView(R.id.auto_financing_simulation_form_out_pensions_EditTextLabel)
	EditTextLabel mOutPensionsEditTextLabel;

	public FormView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		inflate(getContext(), R.layout.auto_financing_simulation_form_view, this);
		// Binding must come before the setUpLabel calls, since the fields stay null until
		// ButterKnife fills them.
		ButterKnife.bind(this, this);

		setUpLabel(mProfessionalIncomeEditTextLabel, R.string.auto_financing_simulation_form_professional_income);
		setUpLabel(mFamilyAllocationsEditTextLabel, R.string.auto_financing_simulation_form_family_allocations);
		setUpLabel(mOtherAllocationsEditTextLabel, R.string.auto_financing_simulation_form_other_allocations);
		setUpLabel(mInPensionsEditTextLabel, R.string.auto_financing_simulation_form_in_pensions);
		setUpLabel(mNoProfessionalIncomeEditTextLabel, R.string.auto_financing_simulation_form_no_professional_income);
		setUpLabel(mOtherEditTextLabel, R.string.auto_financing_simulation_form_other);
		setUpLabel(mRefundEditTextLabel, R.string.auto_financing_simulation_form_refund);
		setUpLabel(mFamilyRentEditTextLabel, R.string.auto_financing_simulation_form_family_rent);
		setUpLabel(mOutPensionsEditTextLabel, R.string.auto_financing_simulation_form_out_pensions);
	}

	public static void setUpLabel(EditTextLabel editTextLabel, int labelStringId) {
		editTextLabel.setLabel(labelStringId);
		editTextLabel.setText("0");
		// The input type asks for a decimal number and does not include the signed flag.
		editTextLabel.setTextInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	}

	public float getIncomes() {
		// With professional income "1200.5", family allocations "300" and the rest left at "0",
		// the total is 1500.5.
		return getFloat(mProfessionalIncomeEditTextLabel.getText())
				+ getFloat(mFamilyAllocationsEditTextLabel.getText())
				+ getFloat(mOtherAllocationsEditTextLabel.getText())
				+ getFloat(mInPensionsEditTextLabel.getText())
				+ getFloat(mNoProfessionalIncomeEditTextLabel.getText())
				+ getFloat(mOtherEditTextLabel.getText());
	}

	public float getExpenses() {
		return getFloat(mRefundEditTextLabel.getText())
				+ getFloat(mFamilyRentEditTextLabel.getText())
				+ getFloat(mOutPensionsEditTextLabel.getText());
	}

	private float getFloat(String text) {
		float f = 0f;
		try {
			// Float.valueOf throws NumberFormatException on empty or malformed text and
			// NullPointerException on null; both are caught, leaving f at 0.
			f = Float.valueOf(text);
		} catch (Exception e) {
			// missing or invalid input counts as zero
		}
		return f;
	}
}

/*
 * Holds the result step's two text views, which the activity writes directly after calculating:
 * the amount with a euro sign and the percentage with a percent sign.
 */
package com.dornero.valmerio.user_menu.financing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;

public class ResumeView extends FrameLayout {

	@BindView(R.id.auto_financing_simulation_resume_amount_TextView)
	TextView mAmountTextView;
	@BindView(R.id.auto_financing_simulation_resume_percent_TextView)
	TextView mPercentTextView;

	public ResumeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(getContext(), R.layout.auto_financing_simulation_resume_view, this);
		ButterKnife.bind(this, this);
	}
}

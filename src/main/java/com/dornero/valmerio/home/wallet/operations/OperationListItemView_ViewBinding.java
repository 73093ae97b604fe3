/*
 * Connects OperationListItemView's fields to the views in its inflated layout and routes taps on
 * the clickable area to its onClicked method.
 */
package com.dornero.valmerio.home.wallet.operations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

public class OperationListItemView_ViewBinding implements Unbinder {
	public OperationListItemView_ViewBinding(OperationListItemView operationListItemView, View source) {

		// findRequiredView throws if the id is missing from the layout, and castView throws if the
		// view is not the expected type.
		operationListItemView.mIvLogo = Utils.castView(Utils.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'"), R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
		operationListItemView.mTvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'", TextView.class);
		operationListItemView.mTvDate = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'", TextView.class);
		operationListItemView.mTvAmount = Utils.castView(Utils.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'"), R.id.tv_amount, "field 'mTvAmount'", TextView.class);
		// The divider is kept as a plain View because only its visibility is changed.
		operationListItemView.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");

		// Clicks come from the clickable_area child, not the whole row, and pass through the
		// debouncing ClickListener.
		Utils.findRequiredView(source, R.id.clickable_area, "method 'onClicked'").setOnClickListener(new ClickListener(operationListItemView));
	}

	/**
	 * Nothing is released here, so the bound fields keep their view references after unbind.
	 */
	@Override
	public void unbind() {
	}
}

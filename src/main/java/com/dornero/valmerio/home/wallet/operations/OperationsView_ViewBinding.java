/*
 * Connects OperationsView's recycler list and info text fields to the views in its inflated
 * layout.
 */
package com.dornero.valmerio.home.wallet.operations;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

public class OperationsView_ViewBinding implements Unbinder {
	public OperationsView_ViewBinding(OperationsView operationsView, View source) {

		// Throws if either id is missing from the layout or points to a view of another type.
		operationsView.operationsRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_wallet_view_operations_view_RecyclerView, "field 'operationsRecyclerView'"), R.id.home_activity_wallet_view_operations_view_RecyclerView, "field 'operationsRecyclerView'", RecyclerView.class);
		operationsView.mInfoTextView = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_wallet_view_operations_view_TextView, "field 'mInfoTextView'"), R.id.home_activity_wallet_view_operations_view_TextView, "field 'mInfoTextView'", TextView.class);
	}

	/**
	 * Nothing is released here, so both fields keep their view references.
	 */
	@Override
	public void unbind() {
	}
}

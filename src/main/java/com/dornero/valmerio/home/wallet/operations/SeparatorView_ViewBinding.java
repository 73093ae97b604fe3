/*
 * Connects SeparatorView's label field to the text view in its inflated layout.
 */
package com.dornero.valmerio.home.wallet.operations;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

public class SeparatorView_ViewBinding implements Unbinder {
	public SeparatorView_ViewBinding(SeparatorView separatorView, View source) {

		// Throws if the label id is missing from the layout or is not a TextView.
		separatorView.tv_name = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_wallet_view_operations_view_item_separator_TextView, "field 'tv_name'"), R.id.home_activity_wallet_view_operations_view_item_separator_TextView, "field 'tv_name'", TextView.class);
	}

	@Override
	public void unbind() {
	}
}

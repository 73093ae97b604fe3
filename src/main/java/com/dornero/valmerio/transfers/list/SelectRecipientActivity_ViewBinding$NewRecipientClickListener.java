/*
 * Forwards a debounced click on the new-recipient layout to
 * SelectRecipientActivity.onClickOnNewRecipientLayout, passing the clicked view along; that method
 * opens AddRecipientActivity for a result.
 */
package com.dornero.valmerio.transfers.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SelectRecipientActivity_ViewBinding$NewRecipientClickListener extends DebouncingOnClickListener {
    public final SelectRecipientActivity activity;

    public SelectRecipientActivity_ViewBinding$NewRecipientClickListener(SelectRecipientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClickOnNewRecipientLayout(view);
    }
}

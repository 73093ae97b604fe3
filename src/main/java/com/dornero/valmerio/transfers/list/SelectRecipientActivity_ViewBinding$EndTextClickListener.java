/*
 * Forwards a debounced click on the action bar's end label to
 * SelectRecipientActivity.onClickOnEndTextButton, which switches between normal mode and selection
 * mode.
 */
package com.dornero.valmerio.transfers.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SelectRecipientActivity_ViewBinding$EndTextClickListener extends DebouncingOnClickListener {
    public final SelectRecipientActivity activity;

    public SelectRecipientActivity_ViewBinding$EndTextClickListener(SelectRecipientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClickOnEndTextButton();
    }
}

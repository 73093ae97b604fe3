/*
 * Forwards a click on the delete button to SelectRecipientActivity.onClickOnDeleteButton; the
 * debouncing base class drops a click that arrives before it has re-enabled itself after the
 * previous one.
 */
package com.dornero.valmerio.transfers.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SelectRecipientActivity_ViewBinding$DeleteButtonClickListener extends DebouncingOnClickListener {
    public final SelectRecipientActivity activity;

    public SelectRecipientActivity_ViewBinding$DeleteButtonClickListener(SelectRecipientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClickOnDeleteButton();
    }
}

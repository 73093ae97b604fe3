/*
 * Adapts ButterKnife's debouncing click listener, which drops rapid repeat clicks, so that each
 * accepted click on the new-transfer button calls ConfirmationView.onNewTransferClicked.
 */
package com.dornero.valmerio.home.transfer.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NewTransferClickListener extends DebouncingOnClickListener {
    public final ConfirmationView confirmationView;

    public NewTransferClickListener(ConfirmationView confirmationView) {
        super();
        this.confirmationView = confirmationView;
    }

    @Override
    public final void doClick(View view) {
        this.confirmationView.onNewTransferClicked();
    }
}

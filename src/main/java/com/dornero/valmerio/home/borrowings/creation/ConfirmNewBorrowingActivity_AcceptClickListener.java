/*
 * A debounced click listener that forwards clicks to
 * ConfirmNewBorrowingActivity.onClickOnAcceptTextView, which opens the empty contract PDF.
 */
package com.dornero.valmerio.home.borrowings.creation;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

public final class ConfirmNewBorrowingActivity_AcceptClickListener extends DebouncingOnClickListener {
    public final ConfirmNewBorrowingActivity activity;

    public ConfirmNewBorrowingActivity_AcceptClickListener(ConfirmNewBorrowingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClickOnAcceptTextView();
    }
}

/*
 * A debounced click listener that forwards clicks to
 * ConfirmNewBorrowingActivity.onClickOnReadMoreTextView, which toggles between the short and full
 * explanation.
 */
package com.dornero.valmerio.home.borrowings.creation;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

public final class ConfirmNewBorrowingActivity_ReadMoreClickListener extends DebouncingOnClickListener {
    public final ConfirmNewBorrowingActivity activity;

    public ConfirmNewBorrowingActivity_ReadMoreClickListener(ConfirmNewBorrowingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClickOnReadMoreTextView(view);
    }
}

package com.dornero.valmerio.home.borrowings.creation;

import android.view.View;

/**
 * Forwards clicks on the read more text to the activity.
 */
public final class ConfirmNewBorrowingActivity_ReadMoreClickListener extends j1.b_2 {
    public final ConfirmNewBorrowingActivity activity;

    public ConfirmNewBorrowingActivity_ReadMoreClickListener(ConfirmNewBorrowingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.onClickOnReadMoreTextView(view);
    }
}

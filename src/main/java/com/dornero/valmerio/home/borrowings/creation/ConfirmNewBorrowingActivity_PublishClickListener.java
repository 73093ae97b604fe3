package com.dornero.valmerio.home.borrowings.creation;

import android.view.View;

/**
 * Forwards publish button clicks to the activity.
 */
public final class ConfirmNewBorrowingActivity_PublishClickListener extends j1.b_2 {
    public final ConfirmNewBorrowingActivity activity;

    public ConfirmNewBorrowingActivity_PublishClickListener(ConfirmNewBorrowingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.onClickOnPublishButton(view);
    }
}

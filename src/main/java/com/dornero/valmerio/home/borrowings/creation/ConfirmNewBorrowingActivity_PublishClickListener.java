/*
 * A debounced click listener that forwards clicks to
 * ConfirmNewBorrowingActivity.onClickOnPublishButton, which asks for confirmation before
 * publishing.
 */
package com.dornero.valmerio.home.borrowings.creation;

import butterknife.internal.DebouncingOnClickListener;
import android.view.View;

public final class ConfirmNewBorrowingActivity_PublishClickListener extends DebouncingOnClickListener {
    public final ConfirmNewBorrowingActivity activity;

    public ConfirmNewBorrowingActivity_PublishClickListener(ConfirmNewBorrowingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClickOnPublishButton(view);
    }
}

/*
 * Click handler for the read-more text view: when ButterKnife's debouncing lets a tap through, it
 * calls onReadMoreClicked on the review activity it holds.
 */
package com.dornero.valmerio.lendings.create;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ReadMoreClickListener extends DebouncingOnClickListener {
    public final ReviewLendingActivity activity;

    public ReadMoreClickListener(ReviewLendingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onReadMoreClicked();
    }
}

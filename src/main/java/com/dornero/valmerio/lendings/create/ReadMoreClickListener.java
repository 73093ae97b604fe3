package com.dornero.valmerio.lendings.create;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced read-more clicks, so a double tap does not toggle the text twice.
 */
public final class ReadMoreClickListener extends DebouncingOnClickListener {
    public final ReviewLendingActivity activity;

    public ReadMoreClickListener(ReviewLendingActivity paramReviewLendingActivity) {
        this.activity = paramReviewLendingActivity;
    }

    @Override
    public final void doClick(View paramView) {
        this.activity.onReadMoreClicked();
    }
}

/*
 * A click listener that passes the clicked view on to
 * ReviewLendingActivity.onClickOnValidateButton. The debouncing base class drops clicks that
 * arrive close together, so only one call gets through.
 */
package com.dornero.valmerio.lendings.create;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced validate clicks, so a quick double tap cannot start two submissions.
 */
public final class ReviewLendingValidateClickListener extends DebouncingOnClickListener {
    public final ReviewLendingActivity activity;

    public ReviewLendingValidateClickListener(ReviewLendingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClickOnValidateButton(view);
    }
}

/*
 * Click handler for the contract sign text view: when ButterKnife's debouncing lets a tap through,
 * it calls onClickOnConfirmLendingSignTextView on the review activity it holds.
 */
package com.dornero.valmerio.lendings.create;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ConfirmSignClickListener extends DebouncingOnClickListener {
    public final ReviewLendingActivity activity;

    public ConfirmSignClickListener(ReviewLendingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClickOnConfirmLendingSignTextView();
    }
}

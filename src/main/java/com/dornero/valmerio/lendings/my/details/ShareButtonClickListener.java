/*
 * Forwards share-icon clicks to the activity's onCLickOnActionBarShareButton with the same view,
 * after ButterKnife's debouncing drops rapid repeat clicks.
 */
package com.dornero.valmerio.lendings.my.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShareButtonClickListener extends DebouncingOnClickListener {
    public final MyLendingDetailsActivity activity;

    public ShareButtonClickListener(final MyLendingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(final View view) {
        activity.onCLickOnActionBarShareButton(view);
    }
}

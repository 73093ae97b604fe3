/*
 * Forwards clicks on the contract download button to the activity's onClickOnDownloadMyContracts
 * with the same view, after ButterKnife's debouncing drops rapid repeat clicks.
 */
package com.dornero.valmerio.lendings.my.details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DownloadContractsClickListener extends DebouncingOnClickListener {
    public final MyLendingDetailsActivity activity;

    public DownloadContractsClickListener(final MyLendingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(final View view) {
        activity.onClickOnDownloadMyContracts(view);
    }
}

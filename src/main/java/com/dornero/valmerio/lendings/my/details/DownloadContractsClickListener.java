package com.dornero.valmerio.lendings.my.details;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards debounced clicks on the download button to the activity.
 */
public final class DownloadContractsClickListener extends DebouncingClickListener {
    public final MyLendingDetailsActivity activity;

    public DownloadContractsClickListener(final MyLendingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(final View view) {
        activity.onClickOnDownloadMyContracts(view);
    }
}

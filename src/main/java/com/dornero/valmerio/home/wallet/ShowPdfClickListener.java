/*
 * Forwards taps to OperationDetailsActivity.onShowPdfClicked; the DebouncingOnClickListener base
 * ignores clicks arriving in quick succession before calling doClick.
 */
package com.dornero.valmerio.home.wallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShowPdfClickListener extends DebouncingOnClickListener{
    public final OperationDetailsActivity activity;

    public ShowPdfClickListener(OperationDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view)
    {
        this.activity.onShowPdfClicked();
    }
}

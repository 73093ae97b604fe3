/*
 * Forwards a click on a BorrowingCardView's clickable area to that card's onViewClicked; the
 * ButterKnife base class drops rapid repeat clicks before doClick runs.
 */
package com.dornero.valmerio.home.borrowings.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener implementation
 */
public final class BorrowingCardViewClickListener extends DebouncingOnClickListener {

    public final BorrowingCardView view;

    public BorrowingCardViewClickListener(final BorrowingCardView view) {
        this.view = view;
    }

    @Override
    public final void doClick(View p) {
        view.onViewClicked();
    }
}

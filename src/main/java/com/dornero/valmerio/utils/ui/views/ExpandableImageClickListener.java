/*
 * Forwards a debounced click on the card's arrow image to
 * ExpandableCardView.onClickOnExpandableImageView, which opens or closes the expandable area
 * depending on whether it is GONE.
 */
package com.dornero.valmerio.utils.ui.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ExpandableImageClickListener extends DebouncingOnClickListener {
    public final ExpandableCardView cardView;

    public ExpandableImageClickListener(ExpandableCardView cardView) {
        super();
        this.cardView = cardView;
    }

    @Override
    public final void doClick(View view) {
        cardView.onClickOnExpandableImageView(view);
    }
}

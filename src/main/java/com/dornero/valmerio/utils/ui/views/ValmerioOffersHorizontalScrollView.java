/*
 * A HorizontalScrollView whose only change is that it never draws the horizontal scroll bar;
 * scrolling and child handling are the platform's own.
 */
package com.dornero.valmerio.utils.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller holding the card offers side by side (classic and premium) on the offer
 * choice screen.
 */
public class ValmerioOffersHorizontalScrollView extends HorizontalScrollView {

    /**
     * Layout inflation from XML calls this two-argument constructor.
     */
    public ValmerioOffersHorizontalScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The offers are cards the user swipes through, so no scroll bar is drawn under them.
        setHorizontalScrollBarEnabled(false);
    }
}

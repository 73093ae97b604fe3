/*
 * Routes a debounced click on its bound view to the PIN explanations screen's continue handler, on
 * the activity it was built with.
 */
package com.dornero.valmerio.valmerio_card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ContinueClickListener extends DebouncingOnClickListener {
    public final ValmerioCardPinExplanationsActivity activity;

    public ContinueClickListener(ValmerioCardPinExplanationsActivity activity){
        this.activity = activity;
    }

    @Override public final void doClick(View view){
        activity.onClickOnContinueButton();
    }
}

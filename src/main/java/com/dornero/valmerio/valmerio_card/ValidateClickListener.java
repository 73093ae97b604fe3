/*
 * Routes a debounced click on its bound view to the delivery screen's validate handler, on the
 * activity it was built with.
 */
package com.dornero.valmerio.valmerio_card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ValidateClickListener extends DebouncingOnClickListener {
    public final ValmerioCardDeliveryActivity activity;

    public ValidateClickListener(ValmerioCardDeliveryActivity activity){
        this.activity = activity;
    }

    @Override public final void doClick(View view){
        activity.onClickOnValidateButton();
    }
}

package com.dornero.valmerio.valmerio_card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ValidateClickListener extends DebouncingOnClickListener {
    public final ValmerioCardDeliveryActivity activity;

    public ValidateClickListener(ValmerioCardDeliveryActivity paramValmerioCardDeliveryActivity){
        activity = paramValmerioCardDeliveryActivity;
    }

    @Override public final void doClick(View view){
        activity.onClickOnValidateButton();
    }
}

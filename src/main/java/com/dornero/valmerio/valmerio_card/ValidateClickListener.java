package com.dornero.valmerio.valmerio_card;

import android.view.View;

import binding.DebouncingClickListener;

public final class ValidateClickListener extends DebouncingClickListener {
    public final ValmerioCardDeliveryActivity activity;

    public ValidateClickListener(ValmerioCardDeliveryActivity paramValmerioCardDeliveryActivity){
        activity = paramValmerioCardDeliveryActivity;
    }

    @Override public final void doClick(View view){
        activity.onClickOnValidateButton();
    }
}

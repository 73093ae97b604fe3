package com.dornero.valmerio.valmerio_card;

import android.view.View;

import binding.DebouncingClickListener;

public final class ContinueClickListener extends DebouncingClickListener {
    public final ValmerioCardPinExplanationsActivity activity;

    public ContinueClickListener(ValmerioCardPinExplanationsActivity paramValmerioCardPinExplanationsActivity){
        activity = paramValmerioCardPinExplanationsActivity;
    }

    @Override public final void doClick(View view){
        activity.onClickOnContinueButton();
    }
}

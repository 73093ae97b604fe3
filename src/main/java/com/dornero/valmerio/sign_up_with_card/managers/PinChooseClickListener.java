package com.dornero.valmerio.sign_up_with_card.managers;

import android.view.View;

import j1.b_2;

public final class PinChooseClickListener extends b_2 {
    public final PinCodeViewManager manager;

    public PinChooseClickListener(PinCodeViewManager manager) {
        this.manager = manager;
    }

    @Override
    public final void a(View v) {
        this.manager.onChoosePinCode();
    }
}

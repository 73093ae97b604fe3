/*
 * Sends a debounced click on the PIN step's button to PinCodeViewManager.onChoosePinCode, which
 * asks ErrorDialogs to show the view registered for state 1.
 */
package com.dornero.valmerio.sign_up_with_card.managers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PinChooseClickListener extends DebouncingOnClickListener {
    public final PinCodeViewManager manager;

    public PinChooseClickListener(PinCodeViewManager manager) {
        this.manager = manager;
    }

    @Override
    public final void doClick(View v) {
        this.manager.onChoosePinCode();
    }
}

/*
 * Forwards a debounced click to the pin-setup manager's onClickOnIKnownButton, passing the view
 * on; the pin-setup binding attaches it to R.id.btn_i_know.
 */
package com.dornero.valmerio.signup.managers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class IKnownClickListener extends DebouncingOnClickListener {
    public final PinSetupStepViewManager manager;

    public IKnownClickListener(PinSetupStepViewManager pinSetupStepViewManager) {
        super();
        this.manager = pinSetupStepViewManager;
    }

    @Override
    public final void doClick(View view) {
        this.manager.onClickOnIKnownButton(view);
    }
}

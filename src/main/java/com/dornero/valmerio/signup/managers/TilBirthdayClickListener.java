/*
 * Forwards a debounced click on the birthday input layout to the same birthday handler used by the
 * edit text, ignoring the clicked view.
 */
package com.dornero.valmerio.signup.managers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TilBirthdayClickListener extends DebouncingOnClickListener {
    public final PersonalInformationStepViewManager manager;

    public TilBirthdayClickListener(PersonalInformationStepViewManager viewManager) {
        super();
        this.manager = viewManager;
    }

    @Override
    public final void doClick(View view) {
        this.manager.onClickOnBirthdayEditText();
    }
}

/*
 * Forwards a debounced click to the personal-information manager's continue handler, passing the
 * clicked view on unchanged; the manager is set once in the constructor.
 */
package com.dornero.valmerio.signup.managers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ContinueClickListener extends DebouncingOnClickListener {
    public final PersonalInformationStepViewManager manager;

    public ContinueClickListener(PersonalInformationStepViewManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void doClick(View view) {
        this.manager.onClickOnContinueButton(view);
    }
}

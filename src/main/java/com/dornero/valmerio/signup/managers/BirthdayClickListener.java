/*
 * Forwards a debounced click to the personal-information manager's birthday handler, ignoring the
 * clicked view; the manager is fixed once at construction.
 */
package com.dornero.valmerio.signup.managers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BirthdayClickListener extends DebouncingOnClickListener {
    public final PersonalInformationStepViewManager manager;

    public BirthdayClickListener(PersonalInformationStepViewManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void doClick(View view) {
        this.manager.onClickOnBirthdayEditText();
    }
}

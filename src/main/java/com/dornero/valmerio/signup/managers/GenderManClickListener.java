/*
 * Forwards a debounced click to the personal-information manager's man-gender handler, handing
 * over the clicked view as a TextView.
 */
package com.dornero.valmerio.signup.managers;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public final class GenderManClickListener extends DebouncingOnClickListener {
    public final PersonalInformationStepViewManager manager;

    public GenderManClickListener(PersonalInformationStepViewManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void doClick(View view) {
        // Utils.castParam casts the view to TextView; if it is another type, it throws an
        // exception naming this handler and parameter index 0.
        this.manager.onClickOnGenderManTextView((TextView) Utils.castParam(view, "onClickOnGenderManTextView", 0, "onClickOnGenderManTextView", 0, TextView.class));
    }
}

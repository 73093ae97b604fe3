/*
 * Manages step 2, a screen with one button that reports the step as done, which makes the activity
 * start the account sign-up with the collected card data.
 */
package com.dornero.valmerio.sign_up_with_card.managers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.R;
import com.dornero.valmerio.signup.StepViewManager;

public class SignUpGoToViewManager extends StepViewManager {

    public SignUpGoToViewManager() {
        super();
        step = 2;
    }

    @Override
    public final View createView(FrameLayout mainViewContainer) {

        final LayoutInflater inflater = LayoutInflater.from(mainViewContainer.getContext());
        final View view = inflater
                .inflate(R.layout.signup_with_card_step_signup_go_to, mainViewContainer, false);
        // Binding only hooks the button click to onClick; this manager has no view fields.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public final void attachView(View view) {
        // Nothing to do.
    }


    @OnClick
    public void onClick() {
        listener.onStepChanged(this);
    }

}

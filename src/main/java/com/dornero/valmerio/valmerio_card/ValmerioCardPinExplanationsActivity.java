/*
 * Shows the PIN explanation step of the card flow. Its continue button, wired by the view binding
 * through ContinueClickListener, simply moves to the next step.
 */
package com.dornero.valmerio.valmerio_card;

import android.os.Bundle;

import butterknife.OnClick;

import com.dornero.valmerio.R;

public class ValmerioCardPinExplanationsActivity extends BaseValmerioCardActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle(R.layout.valmerio_card_pin_explanations_activity, R.string.valmerio_card_phone_confirmation_title);
        actionBar.setSubtitle(getResources().getString(R.string.signup_activity_step_pin_setup_subtitle));
    }

    @OnClick
    public void onClickOnContinueButton() {
        proceedToNextActivity();
    }
}

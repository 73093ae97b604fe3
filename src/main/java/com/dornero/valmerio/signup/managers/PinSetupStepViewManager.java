/*
 * Builds and drives the PIN step of sign-up. createView inflates the layout, registers with
 * ErrorDialogs which views make up each numbered display state, binds the widgets, and links the
 * keypad, PIN field and confirm button. The PIN field reports a finished entry through
 * onPinEntered, which keeps it in pin for later reading.
 */
package com.dornero.valmerio.signup.managers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dornero.valmerio.R;
import com.dornero.valmerio.signup.StepViewManager;
import com.dornero.valmerio.utils.ui.views.ActionButton;
import com.dornero.valmerio.utils.ui.views.KeypadView;

import app.signup.callbacks.PinSetupClickListener;

import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

// View Manager for pin setup step of sign up flow
public class PinSetupStepViewManager extends StepViewManager implements PinEntryEditText.OnPinEnteredListener {
    @BindView(R.id.signup_activity_step_pin_setup_information_textview)
    TextView mDescTextView;
    // Keypad to enter numbers on screen
    @BindView(R.id.keypad)
    KeypadView mKeypadView;
    @BindView(R.id.signup_activity_step_pin_setup_edittext)
    PinEntryEditText mPinEditText;
    @BindView(R.id.btn_confirm)
    ActionButton mButton;
    /**
     * Null until the PIN field reports a complete entry; each later completion overwrites it.
     */
    public String pin;

    public PinSetupStepViewManager() {
        // Step number held by StepViewManager, set to 4 for this screen.
        this.step = 4;
    }

    @Override
    public final View createView(FrameLayout parent) {
        // Inflating with attachToRoot false leaves adding the view to parent to the caller.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.signup_activity_step_pin_setup, parent, false);
        ErrorDisplayBuilder builder = new ErrorDisplayBuilder((ViewGroup) view, (ViewGroup) view);
        // Groups views by state number: state 1 holds R.id.cl_oboarding, state 2 the PIN field,
        // keypad and confirm button, and state 3 the progress bar, with state 1 as the default.
        builder.addView(1, R.id.cl_oboarding);
        builder.addView(2, R.id.signup_activity_step_pin_setup_edittext);
        builder.addView(2, R.id.keypad);
        builder.addView(2, R.id.btn_confirm);
        builder.addView(3, R.id.signup_activity_step_pin_setup_progress_bar);
        builder.defaultState = 1;
        ErrorDialogs.register(builder);
        // Must run before the next three lines, which use the bound fields and would otherwise
        // meet null.
        ButterKnife.bind(this, view);
        mPinEditText.setOnPinEnteredListener(this);
        // The keypad writes its digits into the PIN field, so on-screen key presses reach
        // onPinEntered through it.
        mKeypadView.setTextView(mPinEditText);
        mButton.setOnClickListener(new PinSetupClickListener(this));
        return view;
    }

    @Override
    public final void onPinEntered(CharSequence str) {
        this.pin = str.toString();
    }

    @OnClick
    public void onClickOnIKnownButton(View view) {
        // Swaps in the second description text, then switches the view to state 2, bringing up the
        // PIN field, keypad and confirm button.
        mDescTextView.setText(R.string.signup_activity_step_pin_setup_description_2);
        ErrorDialogs.show(2, (ViewGroup) this.view, false);
    }
}

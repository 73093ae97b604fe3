/*
 * Manages step 1, where the user enters a PIN twice on an in-app keypad. The first full entry is
 * stored and the field cleared for confirmation. A matching second entry reports the step as done;
 * a mismatch shows an error and resets both entries after one second. The layout's pages are
 * registered with ErrorDialogs under numeric states so a button press can switch to the second
 * page.
 */
package com.dornero.valmerio.sign_up_with_card.managers;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dornero.valmerio.R;
import com.dornero.valmerio.signup.StepViewManager;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.views.KeypadView;

import valmerio.card.callbacks.CardUserData;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

public class PinCodeViewManager extends StepViewManager implements PinEntryEditText.OnPinEnteredListener {

    @BindView(R.id.signup_with_card_step_pin_code_input)
    PinEntryEditText cardPin;
    @BindView(R.id.signup_with_card_step_pin_code_label_2)
    AppCompatTextView mLabel2;
    @BindView(R.id.keypad)
    KeypadView mKeypadView;

    /**
     * Set by the activity before the view is created; it may stay null, so every use is guarded.
     */
    public ValmerioActionBar actionBar;

    /**
     * firstPin and confirmPin track progress: both null means first entry, firstPin set means
     * confirmation, both set means the pair has been compared.
     */
    public String firstPin;
    public String confirmPin;

    public PinCodeViewManager() {
        super();
        step = 1;
    }

    @Override
    public final View createView(FrameLayout mainViewContainer) {

        final LayoutInflater inflater = LayoutInflater.from(mainViewContainer.getContext());
        final View view = inflater
                .inflate(R.layout.signup_with_card_step_pin_code, mainViewContainer, false);
        ButterKnife.bind(this, view);
        ViewGroup group = (ViewGroup) view;
        ErrorDisplayBuilder errorDisplayBuilder = new ErrorDisplayBuilder(group, group);
        // The first displayed page.
        errorDisplayBuilder.addView(0, R.id.first_page);
        // State 1 maps to the second page, which onChoosePinCode asks ErrorDialogs to show.
        errorDisplayBuilder.addView(1, R.id.second_page);
        errorDisplayBuilder.addView(1057, R.id.signup_with_card_step_pin_code_loader);
        errorDisplayBuilder.defaultState = 0;
        ErrorDialogs.register(errorDisplayBuilder);
        // onPinEntered fires when the PIN field reports a complete entry.
        cardPin.setOnPinEnteredListener(this);

        mKeypadView.setTextView(cardPin);

        return view;
    }



    @OnClick
    public void onChoosePinCode() {
        // Casts the step's root view, which createView inflated, to ViewGroup.
        ErrorDialogs.show(1, (ViewGroup) view, false);
    }


    @Override
    public final void onPinEntered(CharSequence pin) {
        // For example, entering 1234 stores firstPin and clears the field. Entering 1234 again
        // matches and calls the listener, while 1243 shows pins_dont_match and resets.
        if (firstPin == null) {

            firstPin = pin.toString();
            mLabel2.setText(R.string.signup_with_card_step_pin_code_label_2);
            if (actionBar != null) {
                actionBar.setSubtitle(R.string.signup_activity_step_pin_setup_subtitle_2);
            }
            // Clearing the field lets the same input take the confirmation entry.
            cardPin.setText("");
        } else if (confirmPin == null) {
            // Verify if both pins match.
            final String confirmPin = pin.toString();
            // confirmPin stays set during the one-second error delay, so entries made in that
            // window match neither branch and are ignored.
            this.confirmPin = confirmPin;

            if (firstPin.equals(confirmPin)) {
                // The field still holds the confirmed PIN here, which getPinCode reads later in
                // step 2.
                listener.onStepChanged(this);
            } else {
                // Display an error.
                cardPin.setError(context.getString(R.string.pins_dont_match));

                // Back to the initial state.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        cardPin.setError(null);
                        firstPin = null;
                        PinCodeViewManager.this.confirmPin = null;
                        // Also clears the PIN held in CardUserData.
                        CardUserData.pin = null;
                        mLabel2.setText(R.string.signup_with_card_step_pin_code_label_1);
                        if (actionBar != null) {
                            actionBar.setSubtitle(R.string.signup_activity_step_pin_setup_subtitle);
                        }
                        cardPin.setText("");
                    }
                }, 1000L);

            }
        }
    }

    public final String getPinCode() {
        // Returns the field's current text, so it gives the PIN only while the matched entry is
        // still in the field.
        return String.valueOf(cardPin.getText());
    }
}

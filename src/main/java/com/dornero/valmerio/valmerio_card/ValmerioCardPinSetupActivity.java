/*
 * Asks for the card PIN twice in the same PinEntryEditText, fed by the on-screen keypad, and
 * stores it in CardUserData.pin once both entries match. onPinEntered works as a small state
 * machine over firstPin and confirmPin. A null firstPin means the first entry is awaited, and a
 * set firstPin with a null confirmPin means the confirmation is awaited. A mismatch shows an error
 * for one second and then resets everything to the first step.
 */
package com.dornero.valmerio.valmerio_card;

import android.os.Bundle;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.KeypadView;

import valmerio.card.callbacks.CardUserData;

public class ValmerioCardPinSetupActivity extends BaseValmerioCardActivity implements PinEntryEditText.OnPinEnteredListener {
    @BindView(R.id.card_pin) protected PinEntryEditText cardPin;
    @BindView(R.id.keypad) KeypadView mKeypadView;
    @BindView(R.id.pin_step_text) protected TextView pinStepText;

    /** First pin entry and its confirmation. */
    public String firstPin;
    public String confirmPin;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle(R.layout.valmerio_card_pin_activity, R.string.valmerio_card_phone_confirmation_title);
        actionBar.setSubtitle(getResources().getString(R.string.signup_activity_step_pin_setup_subtitle));

        cardPin.setOnPinEnteredListener(this);
        mKeypadView.setTextView(cardPin);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPinEntered(CharSequence str) {
        // First completed entry: keep it, switch the texts to step two and clear the field for the
        // confirmation.
        if (firstPin == null) {
            firstPin = str.toString();

            pinStepText.setText(R.string.valmerio_card_pin_step_2);
            actionBar.setSubtitle(getResources().getString(R.string.signup_activity_step_pin_setup_subtitle_2));

            cardPin.setText("");
        } else if (confirmPin == null) {
            confirmPin = str.toString();

            // For example, 1234 then 1234 stores the PIN and advances, while 1234 then 4321
            // triggers the delayed reset below. Once both fields are set, further entries are
            // ignored.
            if (firstPin.equals(confirmPin)) {
                CardUserData.pin = firstPin;
                proceedToNextActivity();
            } else {
                cardPin.setError(getString(R.string.pins_dont_match));
                // The reset runs on a Handler for this thread after 1000 ms, and entries completed
                // during that second are ignored because both fields are still set.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cardPin.setError(null);
                        firstPin = null;
                        confirmPin = null;
                        // Clears the shared PIN too, so the order cannot carry a value from before
                        // this mismatch.
                        CardUserData.pin = null;
                        pinStepText.setText(R.string.valmerio_card_pin_step_1);
                        actionBar.setSubtitle(getResources().getString(R.string.signup_activity_step_pin_setup_subtitle));
                        cardPin.setText("");
                        // Show the keyboard again for a new entry
                        ((InputMethodManager) getSystemService("input_method")).showSoftInput(cardPin, 2);
                    }
                }, 1000);
            }
        }
    }

}

/*
 * Two-step PIN change screen: the user enters a new PIN, then the same PIN again, both into a
 * PinEntryEditText fed by a keypad view. onPinEntered uses the newPin and confirmPin fields to
 * track the step. A match sends a ChangeCardPinRequest and shows the progress state; a mismatch
 * shows an error for one second and restarts at step one. onResume resets the entry, so returning
 * to the screen starts over.
 */
package com.dornero.valmerio.valmerio_card;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.ChangeCardPinRequest;
import com.dornero.valmerio.utils.ui.views.KeypadView;

import valmerio.card.callbacks.CardUserData;
import valmerio.card.callbacks.ChangePinCallback;
import app.schedulers.IoScheduler;
import app.util.ActivityNavigator;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;
import rx.android.schedulers.AndroidSchedulers;

public class ValmerioCardChangePinCardActivity extends BaseValmerioCardActivity implements PinEntryEditText.OnPinEnteredListener {

    @BindView(R.id.card_pin)
    protected PinEntryEditText cardPin;

    @BindView(R.id.pin_step_text)
    protected TextView pinStepText;

    /**
     * Null until the first complete PIN is entered; together with confirmPin it tells which step
     * onPinEntered is in.
     */
    public String newPin;
    public String confirmPin;

    @BindView(R.id.keypad)
    KeypadView mKeypadView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle(R.layout.valmerio_card_change_pin_card_activity, R.string.valmerio_card_change_pin_card_title);
        // The listener fires when the PIN field is complete; the keypad writes digits into it.
        cardPin.setOnPinEnteredListener(this);

        mKeypadView.setTextView(cardPin);

        // State 1056 shows the scroll view and state 1057 the progress bar; 1056 is the default.
        ErrorDisplayBuilder errorDisplayBuilder = ErrorDisplayBuilder.create(this);
        errorDisplayBuilder.addView(1056, R.id.scroll_view);
        errorDisplayBuilder.addView(1057, R.id.fintchcard_changepincard_activity_ProgressBar);
        errorDisplayBuilder.defaultState = 1056;
        ErrorDialogs.register(errorDisplayBuilder);
    }

    @Override
    public final void onPinEntered(CharSequence str) {
        // First complete entry: it is stored as the new PIN, and the field is cleared for the
        // confirmation.
        if (newPin == null){
            newPin = str.toString();
            pinStepText.setText(R.string.valmerio_card_change_pin_card_step_2_label);
            cardPin.setText("");

        }
        else if (confirmPin == null){
            // Second entry: compared with the first by exact string equality.
            confirmPin = str.toString();

            if (newPin.equals(confirmPin)){
                // Once both fields are set, further complete entries match neither branch and are
                // ignored until resetPinEntry clears them.
                ValmerioApplication.apiService.changeCardPin(
                        new ChangeCardPinRequest(newPin))
                        .subscribeOn(IoScheduler.getInstance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ChangePinCallback(ValmerioCardChangePinCardActivity.this));

                ErrorDialogs.show(1057, this, true);
            }
            else {
                // On a mismatch, the error stays visible for 1000 ms before the runnable clears it
                // and restarts at step one. The Handler is tied to the looper of the thread that
                // creates it.
                cardPin.setError(getString(R.string.pins_dont_match));
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityNavigator.hideKeyboard(ValmerioCardChangePinCardActivity.this);
                        cardPin.setError(null);
                        resetPinEntry();
                    }
                }, 1000);
            }
        }
    }

    /**
     * Also clears the shared card PIN, so no earlier PIN stays in CardUserData.
     */
    public final void resetPinEntry(){
        newPin = null;
        confirmPin = null;
        CardUserData.pin = null;
        pinStepText.setText(R.string.valmerio_card_pin_step_1);
        cardPin.setText("");
        ActivityNavigator.hideKeyboard(ValmerioCardChangePinCardActivity.this);

        // After the keyboard is hidden, it is forced open again for cardPin, so the user can type
        // at once.
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(cardPin, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public final void onResume(){
        super.onResume();
        // Resetting here means each return to the screen discards a half-entered PIN.
        resetPinEntry();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Hides the keyboard that resetPinEntry forced open.
        ActivityNavigator.hideKeyboard(ValmerioCardChangePinCardActivity.this);
    }
}

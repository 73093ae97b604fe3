/*
 * Inflates its layout, binds the keypad to the PinEntryEditText and registers itself both as that
 * field's pin listener and as its TextWatcher. A full entry goes to the listener's onCodeEntered,
 * setError shows a message and empties the field, and typing again hides the message. The resend
 * button empties the field and calls onResendCodeRequested. With no listener set, codes and
 * resends are ignored.
 */
package com.dornero.valmerio.utils.ui.confirmation.phone;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.views.KeypadView;

/**
 * Second screen of the phone confirmation: the code received by SMS is typed on the keypad and
 * handed to the listener once complete; the listener can also ask for a new code.
 */
public class ConfirmPhoneNumberAskPinView extends FrameLayout implements PinEntryEditText.OnPinEnteredListener, TextWatcher {

    public final ValmerioActionBar mValmerioActionBar;
    public final TextView mHeaderDescriptionTextView;
    public final PinEntryEditText mSmsCodeEditText;
    public final TextView mErrorTextView;
    public ConfirmPhoneNumberViewListener listener;

    public ConfirmPhoneNumberAskPinView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.confirm_phone_number_ask_pin_view, this, true);
        mValmerioActionBar = findViewById(R.id.top_bar);
        mHeaderDescriptionTextView = findViewById(R.id.confirm_phone_number_ask_pin_header_description_TextView);
        mSmsCodeEditText = findViewById(R.id.confirm_phone_number_ask_pin_PinEntryEditText);
        mErrorTextView = findViewById(R.id.confirm_phone_number_ask_pin_error_TextView);
        KeypadView keypadView = findViewById(R.id.keypad);
        keypadView.setTextView(mSmsCodeEditText);
        mSmsCodeEditText.setOnPinEnteredListener(this);
        mSmsCodeEditText.addTextChangedListener(this);
        findViewById(R.id.confirm_phone_number_ask_pin_resend_Button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is emptied before the new request, so no earlier code is left in it.
                mSmsCodeEditText.setText("");
                if (listener != null) {
                    listener.onResendCodeRequested();
                }
            }
        });
    }

    public void setActionBarTitle(String title) {
        mValmerioActionBar.setTitle(title);
    }

    public void setActionBarSubtitle(String subtitle) {
        mValmerioActionBar.setSubtitle(subtitle);
    }

    public void setActionBarOnClickListener(OnClickListener onClickListener) {
        mValmerioActionBar.setOnClickListenerOnStartImage(onClickListener);
    }

    public void setConfirmPhoneNumberViewListener(ConfirmPhoneNumberViewListener listener) {
        this.listener = listener;
    }

    /**
     * Text above the code field; none hides it.
     */
    public void setHeaderDescription(String headerDescription) {
        mHeaderDescriptionTextView.setText(headerDescription);
        mHeaderDescriptionTextView.setVisibility(TextUtils.isEmpty(headerDescription) ? GONE : VISIBLE);
    }

    /**
     * Shows the message under the code field and clears the code for a new try.
     */
    public void setError(String error) {
        // Clearing fires afterTextChanged with an empty text, which leaves the error shown; only
        // the next typed character hides it.
        mSmsCodeEditText.setText("");
        mErrorTextView.setText(error);
        mErrorTextView.setVisibility(VISIBLE);
    }

    @Override
    public void onPinEntered(CharSequence code) {
        // Without a listener a complete code is dropped silently.
        if (listener != null) {
            listener.onCodeEntered(code.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only non-empty text hides the error, so the clearing done by setError and by the resend
        // button does not remove a message just shown.
        if (s.length() > 0) {
            mErrorTextView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Implemented by ConfirmPhoneNumberActivity, which sends the code for checking or requests a
     * new one.
     */
    public interface ConfirmPhoneNumberViewListener {
        void onCodeEntered(String code);

        void onResendCodeRequested();
    }
}

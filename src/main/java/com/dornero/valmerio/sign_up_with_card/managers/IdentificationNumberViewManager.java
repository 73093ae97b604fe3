/*
 * Manages step 0, where the user types a card number on an in-app keypad and submits it for
 * checking. The submit button is enabled only while the field is non-empty, and a press starts the
 * check through IdentificationClickListener. The fields cardValid, locked and failedAttempts are
 * written by DialogCard and read by the activity to decide whether to advance or close.
 */
package com.dornero.valmerio.sign_up_with_card.managers;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;
import com.dornero.valmerio.signup.StepViewManager;
import com.dornero.valmerio.utils.ui.views.ActionButton;
import com.dornero.valmerio.utils.ui.views.KeypadView;

import rx.Subscription;

public class IdentificationNumberViewManager extends StepViewManager implements TextWatcher {

    @BindView(R.id.signup_with_card_step_number_identification_edit_text)
    AppCompatEditText mEditText;
    @BindView(R.id.signup_with_card_step_number_identification_card_button)
    ActionButton mButton;
    @BindView(R.id.signup_with_card_step_number_identification_loader)
    View mLoader;
    @BindView(R.id.keypad)
    KeypadView mKeypadView;

    /**
     * Set by IdentificationClickListener on each submit; a later submit replaces it.
     */
    public Subscription cardSubscription;

    /**
     * Stays false until a dialog confirms the card, so step 0 never advances before a check.
     */
    public Boolean cardValid = false;

    public Boolean locked = false;

    /**
     * Counts rejected checks across retries while the manager is reused; three rejections set
     * locked.
     */
    public int failedAttempts = 0;

    public IdentificationNumberViewManager() {
        super();
        this.step = 0;
    }

    @Override
    public final View createView(FrameLayout mainViewContainer) {
        final LayoutInflater inflater = LayoutInflater.from(mainViewContainer.getContext());
        final View view = inflater
                .inflate(R.layout.signup_with_card_step_number_identification, mainViewContainer, false);
        ButterKnife.bind(this, view);
        mButton.setOnClickListener(new IdentificationClickListener(this));
        // Starts disabled because the field is empty right after inflation.
        setSubmitEnabled(false);

        // The keypad writes into the edit text, and each change reaches afterTextChanged below.
        mKeypadView.setTextView(mEditText);

        return view;
    }

    @Override
    public final void attachView(View view) {
        // Runs on every show, registering this manager as a text watcher of the field.
        mEditText.addTextChangedListener(this);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Reads the field itself rather than s; for example, deleting the last digit disables
        // submit.
        setSubmitEnabled(mEditText.getText().length() > 0);
    }

    public final void setSubmitEnabled(boolean enabled) {
        mButton.setEnabled(enabled);
    }

    public final String getCardNumber() {
        // String.valueOf turns a null Editable into the text "null" rather than throwing.
        return String.valueOf(mEditText.getText());
    }
}

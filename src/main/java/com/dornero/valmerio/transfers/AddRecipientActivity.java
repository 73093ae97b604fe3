/*
 * Collects a payment recipient's name, optional email, IBAN and BIC, checks them and sends them to
 * the API after a phone verification step. onCreate binds the views, registers two display states
 * with ErrorDialogs and sets up the fields. The validate click either submits at once when
 * verificationKey is already held, or requests an SMS code and opens ConfirmSmsCodeActivity.
 * onActivityResult then stores the returned key and calls submitRecipient, and
 * AddRecipientCallback finishes the activity or restores the form. Leaving with any field filled
 * in asks for confirmation first.
 */
package com.dornero.valmerio.transfers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BaseActivity;

import verification.VerificationCodeCallback;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.GetVerificationCodeRequest;
import com.dornero.valmerio.api.valmerio.models.transfers.AddRecipientRequest;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.confirmation.phone.ConfirmSmsCodeActivity;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;
import com.dornero.valmerio.utils.ui.views.EditTextLabel;

import app.schedulers.IoScheduler;

import app.util.ActivityNavigator;

import formatting.CardNumberFormatter;
import formatters.NameFormatter;

import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as the TextWatcher of all four fields, so any edit anywhere goes through afterTextChanged.
 */
public class AddRecipientActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.top_bar)
    ValmerioActionBar mValmerioActionBar;

    @BindView(R.id.add_recipient_activity_name_EditTextLabel)
    EditTextLabel mNameEditTextLabel;

    @BindView(R.id.add_recipient_activity_email_EditTextLabel)
    EditTextLabel mEmailEditTextLabel;

    @BindView(R.id.add_recipient_activity_iban_EditTextLabel)
    EditTextLabel mIbanEditTextLabel;

    @BindView(R.id.add_recipient_activity_bic_EditTextLabel)
    EditTextLabel mBicEditTextLabel;

    @BindView(R.id.add_recipient_activity_validate_Button)
    Button mValidateButton;

    /**
     * Stays null until ConfirmSmsCodeActivity returns a key; once set, later validate clicks skip
     * verification and reuse it in every add request.
     */
    public String verificationKey = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.add_recipient_activity);
        ButterKnife.bind(this);

        // 1056: form content and validate button, 1057: progress bar
        ErrorDisplayBuilder errorBuilderBis = ErrorDisplayBuilder.create(this);
        // submitRecipient and AddRecipientCallback move between these view groups with
        // ErrorDialogs.show and a state number, so the form starts visible because of
        // defaultState.
        errorBuilderBis.addView(1056, R.id.add_recipient_activity_all_fields_NestedScrollView);
        errorBuilderBis.addView(1056, R.id.add_recipient_activity_validate_Button);
        errorBuilderBis.addView(1057, R.id.add_recipient_activity_ProgressBar);
        errorBuilderBis.defaultState = 1056;
        ErrorDialogs.register(errorBuilderBis);

        mValmerioActionBar.setTitle(R.string.add_recipient_activity_title);
        mValmerioActionBar.setStartImage(R.drawable.ic_close_blue, true);

        mNameEditTextLabel.setLabel(R.string.add_recipient_name_title);
        mNameEditTextLabel.addTextWatcher(this);
        // The name field has two watchers: this one clears errors and NameFormatter formats the
        // raw EditText.
        mNameEditTextLabel.addTextWatcher(new NameFormatter(mNameEditTextLabel.getRawEditText()));

        mEmailEditTextLabel.setLabel(R.string.add_recipient_email_title);
        mEmailEditTextLabel.setTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        mEmailEditTextLabel.addTextWatcher(this);

        mIbanEditTextLabel.setLabel(R.string.add_recipient_iban_title);
        // The visible-password variation with no-suggestions and caps flags keeps the keyboard
        // from autocorrecting or lower-casing the IBAN; the BIC field below uses the same flags.
        mIbanEditTextLabel.setTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        mIbanEditTextLabel.addTextWatcher(this);
        mIbanEditTextLabel.addTextWatcher(new CardNumberFormatter());

        mBicEditTextLabel.setLabel(R.string.add_recipient_bic_title);
        mBicEditTextLabel.setTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        mBicEditTextLabel.addTextWatcher(this);
    }

    /**
     * All checks run without an early return, so every invalid field shows its error at once;
     * email is never checked because it is optional.
     */
    @OnClick
    public void onClickOnValidateButton(View view) {
        boolean isValid = true;
        if (TextUtils.isEmpty(mNameEditTextLabel.getText())) {
            mNameEditTextLabel.setError(R.string.common_generic_field_empty_error);
            isValid = false;
        }
        // An empty IBAN fails on the first test, so isValidIban is only asked about non-empty
        // text.
        if (TextUtils.isEmpty(mIbanEditTextLabel.getText()) || !ActivityNavigator.isValidIban(mIbanEditTextLabel.getText())) {
            mIbanEditTextLabel.setError(R.string.common_generic_iban_format_error);
            isValid = false;
        }
        if (TextUtils.isEmpty(mBicEditTextLabel.getText())) {
            mBicEditTextLabel.setError(R.string.common_generic_field_empty_error);
            isValid = false;
        }

        if (isValid) {
            if (verificationKey != null) {  // phone number was already verified
                submitRecipient();
            } else {
                GetVerificationCodeRequest request = new GetVerificationCodeRequest();
                // The code request runs on the IO scheduler with its callback on the main thread,
                // and the SMS screen opens straight away without waiting for it to finish.
                ValmerioApplication.apiService.getVerificationCode(request)
                        .subscribeOn(IoScheduler.getInstance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new VerificationCodeCallback(this));

                String title = getString(R.string.common_generic_verification);
                String headerDesc = getString(R.string.new_transfer_activity_verify_phone_text);
                Intent confirmSmsIntent = new Intent(this, ConfirmSmsCodeActivity.class);
                confirmSmsIntent.putExtra("activityTitleExtra", title);
                confirmSmsIntent.putExtra("headerDescription", headerDesc);
                confirmSmsIntent.putExtra("activityTitleExtra", title);
                confirmSmsIntent.putExtra("headerDescription", headerDesc);
                confirmSmsIntent.putExtra("useHeaderDescriptionForAskPinView", true);
                confirmSmsIntent.putExtra("lockedPhoneNumberExtra", true);
                // 999 is the request code that onActivityResult checks before accepting a key.
                startActivityForResult(confirmSmsIntent, 999);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) { }

    /**
     * Clears the error on every field after any single edit, not only on the field that changed;
     * an empty string is how errors are cleared here.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        mBicEditTextLabel.setError("");
        mNameEditTextLabel.setError("");
        mEmailEditTextLabel.setError("");
        mIbanEditTextLabel.setError("");
        mBicEditTextLabel.setError("");
    }

    /**
     * Switches to the progress state, then sends name, IBAN, BIC and the stored key; email is
     * added only when non-empty, so a blank email is left out of the request.
     */
    public final void submitRecipient() {// show the progress spinner
        ErrorDialogs.show(1057, this, true);
        AddRecipientRequest request = new AddRecipientRequest(mNameEditTextLabel.getText(), mIbanEditTextLabel.getText(), mBicEditTextLabel.getText(), verificationKey);
        if (!TextUtils.isEmpty(mEmailEditTextLabel.getText())) {
            request.setEmail(mEmailEditTextLabel.getText());
        }
        // AddRecipientCallback gets the result on the main thread and either finishes this
        // activity or switches back to the form.
        ValmerioApplication.apiService.addRecipientV2(request)
                .subscribeOn(IoScheduler.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddRecipientCallback(this));
    }

    @OnClick
    public void onCancelClicked() { onBackPressed(); }

    @Override
    public final void onBackPressed() {
        // If any one of the four fields holds text, a yes/no dialog is shown; only the yes button
        // has a listener, and it finishes the activity.
        if (!TextUtils.isEmpty(mNameEditTextLabel.getText()) || !TextUtils.isEmpty(mEmailEditTextLabel.getText())
                || !TextUtils.isEmpty(mIbanEditTextLabel.getText()) || !TextUtils.isEmpty(mBicEditTextLabel.getText())) {
            SimpleDialog.Builder confirmationDialogBuilder = new SimpleDialog.Builder(this);
            confirmationDialogBuilder.message = getString(R.string.common_generic_incomplete_sure_to_exit);
            confirmationDialogBuilder.mainButtonText = getString(R.string.common_generic_yes);
            confirmationDialogBuilder.secondaryButtonText = getString(R.string.common_generic_no);
            confirmationDialogBuilder.mainButtonListener = new SimpleDialog.OnMainButtonClickListener() {
                @Override
                public final void onClick() {
                    AddRecipientActivity.this.finish();
                }
            };
            confirmationDialogBuilder.create().show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 999 stores a key and submits; a cancelled verification
        // leaves verificationKey null, so the next validate asks for a code again.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            verificationKey = data.getStringExtra("verification_key");
            submitRecipient();
        }
    }
}

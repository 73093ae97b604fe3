/*
 * Runs the two-step phone check by swapping the content view between two views built from the
 * launch extras. askPhoneView collects the number and calls onPhoneNumberSubmitted, which requests
 * an SMS code and switches to askPinView, whose listener is this activity. Typed codes go to
 * checkVerificationCode and resends to getVerificationCode, each run on an io thread with the
 * answer delivered on the main thread to a callback holding this activity. Back moves from the
 * code view to the number view unless the number is locked, and a new intent rebuilds both views
 * and starts again at the number.
 */
package com.dornero.valmerio.utils.ui.confirmation.phone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dornero.valmerio.R;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.api.valmerio.models.profile.CheckVerificationCodeResquest;
import com.dornero.valmerio.api.valmerio.models.profile.GetVerificationCodeRequest;

import app.base.BaseActivity;
import app.phone.verification.BackClickListener;
import app.phone.verification.CheckCodeCallback;
import app.phone.verification.SendCodeCallback;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Confirms a phone number: the number is asked for (or shown locked), an SMS code is sent, the
 * typed code is checked and the number is saved; the caller gets "returnedPhoneNumberExtra".
 */
public class ConfirmPhoneNumberActivity extends BaseActivity implements ConfirmPhoneNumberAskPinView.ConfirmPhoneNumberViewListener {

    public ConfirmPhoneNumberAskPhoneView askPhoneView;
    public ConfirmPhoneNumberAskPinView askPinView;
    /**
     * Full number with its prefix, set when the number is submitted.
     */
    public String phoneNumber;
    public String activityTitle;
    public String headerDescription;
    public boolean lockedPhoneNumber = false;
    public boolean useHeaderDescriptionForAskPinView = false;

    /**
     * Each value travels as an intent extra under the key initView reads back; the answer reaches
     * the caller's onActivityResult with the given requestCode.
     */
    public static void startForResult(Activity activity, int requestCode, String phoneNumber, String phonePrefix,
                                      String activityTitle, String headerDescription, boolean lockedPhoneNumber,
                                      boolean useHeaderDescriptionForAskPinView) {
        Intent intent = new Intent(activity, ConfirmPhoneNumberActivity.class);
        intent.putExtra("phoneNumberExtra", phoneNumber);
        intent.putExtra("phonePrefixExtra", phonePrefix);
        intent.putExtra("activityTitleExtra", activityTitle);
        intent.putExtra("headerDescription", headerDescription);
        intent.putExtra("lockedPhoneNumberExtra", lockedPhoneNumber);
        intent.putExtra("useHeaderDescriptionForAskPinView", useHeaderDescriptionForAskPinView);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The action bar's back icon leaves the screen whatever step is shown.
     */
    public static void superBackPressedForAction(ConfirmPhoneNumberActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Goes straight to the base class's back handling, skipping this class's override, so the code
     * step does not fall back to the number step.
     */
    public final void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * Rebuilds both steps from the current intent and shows the number step.
     */
    public final void initView() {
        Intent intent = getIntent();
        String givenPhoneNumber = null;
        String givenPrefix = null;
        // Without an intent the fields keep their current values, which on first creation are null
        // and false.
        if (intent != null) {
            givenPhoneNumber = intent.getStringExtra("phoneNumberExtra");
            givenPrefix = intent.getStringExtra("phonePrefixExtra");
            activityTitle = intent.getStringExtra("activityTitleExtra");
            headerDescription = intent.getStringExtra("headerDescription");
            lockedPhoneNumber = intent.getBooleanExtra("lockedPhoneNumberExtra", false);
            useHeaderDescriptionForAskPinView = intent.getBooleanExtra("useHeaderDescriptionForAskPinView", false);
        }
        askPhoneView = new ConfirmPhoneNumberAskPhoneView(this);
        askPhoneView.setActionBarTitle(activityTitle);
        askPhoneView.setHeaderDescription(headerDescription);
        // givenPrefix may be null; the view then takes the longest known prefix the number starts
        // with.
        askPhoneView.setPhoneNumber(givenPrefix, givenPhoneNumber, lockedPhoneNumber);
        askPhoneView.setActionBarOnClickListener(new BackClickListener(this));

        askPinView = new ConfirmPhoneNumberAskPinView(this);
        askPinView.setActionBarTitle(activityTitle);
        askPinView.setActionBarSubtitle(getString(R.string.valmerio_card_phone_confirmation_subtitle_2));
        askPinView.setConfirmPhoneNumberViewListener(this);
        askPinView.setActionBarOnClickListener(new BackClickListener(this));
        // The code view repeats the description only when asked; null hides its header.
        askPinView.setHeaderDescription(useHeaderDescriptionForAskPinView ? headerDescription : null);

        // The code view is built now but shown only after a number is submitted.
        setContentView(askPhoneView);
    }

    /**
     * Sends the SMS code and shows the code step.
     */
    public final void onPhoneNumberSubmitted(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        // The code is requested first, then the view switches without waiting for the answer;
        // focus moves to the code field.
        requestVerificationCode();
        setContentView(askPinView);
        askPinView.mSmsCodeEditText.requestFocus();
    }

    public final void requestVerificationCode() {
        // The call runs on an io thread and SendCodeCallback gets the result on the main thread,
        // where views may be touched.
        ValmerioApplication.apiService.getVerificationCode(new GetVerificationCodeRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendCodeCallback(this));
    }

    @Override
    public final void onCodeEntered(String code) {
        // code is the complete entry from the pin field; CheckCodeCallback handles the server's
        // answer on the main thread.
        ValmerioApplication.apiService.checkVerificationCode(new CheckVerificationCodeResquest(code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckCodeCallback(this));
    }

    @Override
    public final void onResendCodeRequested() {
        // A resend is just a new request; the pin view has already emptied its field.
        requestVerificationCode();
    }

    /**
     * From the code step, back returns to the number step, unless the number is locked.
     */
    @Override
    public final void onBackPressed() {
        // getParent is non-null only while askPinView is the content, since setContentView removes
        // the previous view. Example: locked number with the code step shown, back leaves the
        // activity.
        if (askPinView != null && askPinView.getParent() != null && !lockedPhoneNumber) {
            setContentView(askPhoneView);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, or initView would read the old intent's extras.
        setIntent(intent);
        initView();
    }
}

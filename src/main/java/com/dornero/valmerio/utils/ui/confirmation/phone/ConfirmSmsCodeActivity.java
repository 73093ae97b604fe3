/*
 * Shows a screen where the user types an SMS verification code to send to the API for checking, or
 * asks the API for a new code. initView reads the title, header text and header flag from the
 * launching intent, builds a ConfirmPhoneNumberAskPinView, registers this activity as its listener
 * and makes it the content view. Both onCreate and onNewIntent run initView. The view calls back
 * onCodeEntered and onResendCodeRequested, and each sends its request on the IO scheduler and
 * hands the reply to an observer on the main thread.
 */
package com.dornero.valmerio.utils.ui.confirmation.phone;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.base.BaseActivity;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.CheckVerificationCodeResquest;
import com.dornero.valmerio.api.valmerio.models.profile.GetVerificationCodeRequest;

import app.schedulers.IoScheduler;

import rx.android.schedulers.AndroidSchedulers;

import app.phone.verification.CheckSmsCodeObserver;
import app.phone.verification.SmsCodeErrorObserver;

public class ConfirmSmsCodeActivity extends BaseActivity implements ConfirmPhoneNumberAskPinView.ConfirmPhoneNumberViewListener {

    public ConfirmPhoneNumberAskPinView askPinView;
    public String activityTitle;
    public boolean useHeaderDescriptionForAskPinView = false;
    public String headerDescription = null;

    /**
     * Rebuilds the whole screen from the current intent. With no intent the fields keep their
     * earlier values, so on first creation the title stays null and the header flag stays false.
     */
    public final void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            this.activityTitle = intent.getStringExtra("activityTitleExtra");
            this.headerDescription = intent.getStringExtra("headerDescription");
            // The locked phone number flag is read but not used.
            intent.getBooleanExtra("lockedPhoneNumberExtra", false);
            this.useHeaderDescriptionForAskPinView = intent.getBooleanExtra("useHeaderDescriptionForAskPinView", false);
        }
        // A new view replaces any earlier one on every call, so anything typed before a new intent
        // arrives is discarded along with the old view.
        this.askPinView = new ConfirmPhoneNumberAskPinView(this);

        askPinView.setActionBarTitle(this.activityTitle);
        askPinView.setActionBarSubtitle(getResources().getString(R.string.valmerio_card_phone_confirmation_subtitle_2));

        askPinView.setConfirmPhoneNumberViewListener(this);
        // setHeaderDescription is called only when the flag extra is true; otherwise a
        // headerDescription extra is read but not applied.
        if (this.useHeaderDescriptionForAskPinView) {
            this.askPinView.setHeaderDescription(this.headerDescription);
        }
        setContentView(this.askPinView);
        // Focus is requested after setContentView, once the view is attached.
        this.askPinView.mSmsCodeEditText.requestFocus();
    }

    @Override
    public final void onCodeEntered(String code) {
        // The code is sent exactly as the view passed it, and CheckSmsCodeObserver is given this
        // activity to handle the reply on the main thread.
        CheckVerificationCodeResquest checkVerificationCodeResquest=new CheckVerificationCodeResquest(code);
        ValmerioApplication.apiService.checkVerificationCode(checkVerificationCodeResquest).subscribeOn(IoScheduler.getInstance())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CheckSmsCodeObserver(this));
    }

    @Override
    public final void onResendCodeRequested() {
        Log.d("Gelog", "onResendSmsCodeAsked");
        GetVerificationCodeRequest getVerificationCodeRequest=new GetVerificationCodeRequest();
        ValmerioApplication.apiService.getVerificationCode(getVerificationCodeRequest).subscribeOn(IoScheduler.getInstance())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SmsCodeErrorObserver(this));

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent has to come before initView, because initView reads getIntent(); without it
        // the extras of the first intent would be reused.
        setIntent(intent);
        initView();
    }
}

/*
 * Hosts a two-step flow for changing the account email: first an ask-email screen built from
 * intent extras, then, once the server accepts the change, a check-verification screen that
 * ChangeEmailCallback installs. The two views and ChangeEmailCallback read and write this
 * activity's public fields (newEmail, password, the views and the listeners) directly. The
 * activity ends with RESULT_OK in two ways: when the local verification broadcast arrives, with
 * emailVerifiedExtra true and the new address, or when the user picks confirm-later, with false.
 * The broadcast receiver is dropped in onPause and registered again in onResume once the check
 * view exists.
 */
package com.dornero.valmerio.utils.ui.confirmation.email;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;

public class ConfirmEmailActivity extends BaseActivity implements ConfirmEmailAskEmailView.ConfirmEmailAskEmailViewListener,
                                                                  ConfirmEmailCheckVerification.ConfirmEmailCheckVerificationListener {

    public ConfirmEmailAskEmailView       askEmailView;
    public ConfirmEmailCheckVerification  checkVerificationView;

    /**
     * Address submitted on the ask-email view; it is set just before the change request and
     * returned with a verified result.
     */
    public String newEmail;
    /**
     * Taken from passwordExtra in setUpContent and sent with the change request.
     */
    public String password;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUpContent();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so setUpContent reads the new extras; the flow then restarts at
        // the ask-email screen.
        setIntent(intent);

        setUpContent();
    }

    @Override
    public final void onPause()
    {
        // Unregisters the verification receiver that ChangeEmailCallback registers, so a broadcast
        // arriving while paused no longer finishes the activity; onResume registers it again.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(emailVerifiedReceiver);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Once the change is accepted, the verification is awaited again after each pause.
        if (checkVerificationView != null) {
            LocalBroadcastManager.getInstance(this).registerReceiver(emailVerifiedReceiver,
                    new IntentFilter("com.geronimostudios.valmerio.api.firebase.ValmerioFirebaseMessagingService.EMAIL_VERIFICATION_ACTION_BROADCAST"));
        }
    }

    public final void setUpContent() {

        String activityTitle = null;
        String headerDescription = null;
        String email = null;

        Intent intent = getIntent();
        if (intent != null) {

            activityTitle = intent.getStringExtra("activityTitleExtra");
            headerDescription = intent.getStringExtra("headerDescription");
            email = intent.getStringExtra("emailExtra");
            password = intent.getStringExtra("passwordExtra");
        }

        // Only the email extra is optional; it just pre-fills the field.
        if (activityTitle == null || headerDescription == null || password == null) {
            throw new IllegalArgumentException("You must specify activityTitle password, and headerDescription extras");
        }


        enableHomeAsUp();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(activityTitle);
        }

        // Each call builds a fresh ask-email view, replacing whatever screen is shown.
        askEmailView = new ConfirmEmailAskEmailView(this);
        askEmailView.setConfirmEmailAskEmailViewListener(this);
        askEmailView.getHeaderDescriptionTextView().setText(headerDescription);
        askEmailView.setActionBarTitle(activityTitle);
        askEmailView.setActionBarOnClickListener(backClickListener);

        if (email != null) {
            askEmailView.setText(email);
        }

        setContentView(askEmailView);
    }

    /**
     * Calls BaseActivity's onBackPressed; both screens use it for the start image of their action
     * bar.
     */
    public final View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
            public void onClick(View view) {
            ConfirmEmailActivity.super.onBackPressed();
        }
    };

    public final BroadcastReceiver emailVerifiedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The caller tells this outcome apart from confirm-later only by emailVerifiedExtra,
            // since both return RESULT_OK.
            Intent resultIntent = new Intent();
            resultIntent.putExtra("emailVerifiedExtra", true);
            resultIntent.putExtra("returnedEmailExtra", newEmail);
            ConfirmEmailActivity.this.setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    };
}

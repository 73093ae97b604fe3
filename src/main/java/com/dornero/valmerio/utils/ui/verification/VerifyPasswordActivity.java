/*
 * Hosts a VerifyPasswordView and turns its outcome into an activity result. A verified password
 * finishes with RESULT_OK, the verified flag and the password, and back finishes with
 * RESULT_CANCELED and the flag false. The information text comes from the launching intent, read
 * on creation and again on each new intent.
 */
package com.dornero.valmerio.utils.ui.verification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;

import com.dornero.valmerio.R;

public class VerifyPasswordActivity extends BaseActivity implements
        VerifyPasswordView.OnPasswordVerifiedListener {

    public VerifyPasswordView verifyPasswordView;

    @Override
    public final void onPasswordVerified(String password) {
        Intent fromIntent = new Intent();
        fromIntent.putExtra("passwordVerifiedExtra", true);
        fromIntent.putExtra("passwordExtra", password);
        setResult(RESULT_OK, fromIntent);
        finish();
    }

    public final void init() {
        Intent intent = getIntent();
        // A null intent leaves the text unchanged, and a missing extra passes null to the view.
        if (intent != null) {
            String text = intent.getStringExtra("informationTextExtra");
            verifyPasswordView.setInformationText(text);
        }
    }

    @Override
    public final void onBackPressed() {
        Intent fromIntent = new Intent();
        fromIntent.putExtra("passwordVerifiedExtra", false);
        setResult(RESULT_CANCELED, fromIntent);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        verifyPasswordView = new VerifyPasswordView(this);
        verifyPasswordView.setVerifyPasswordViewListener(this);
        verifyPasswordView
                .setActionBarTitle(getString(R.string.change_phone_number_check_password_title));
        verifyPasswordView.setActionBarOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Calls the superclass back handling directly and skips the override above, so no
                // result intent carrying the verified flag is set on this path.
                VerifyPasswordActivity.super.onBackPressed();
            }
        });
        setContentView(verifyPasswordView);
        // Runs only after setContentView and the listener setup, because it writes into the view
        // created above.
        init();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so init reads the extras of the new intent rather
        // than the first one.
        setIntent(intent);
        init();
    }
}

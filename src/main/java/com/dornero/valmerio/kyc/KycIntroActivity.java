/*
 * Intro screen shown before KYC capture. It registers an error display for its scroll view, builds
 * the action bar from intent extras and opens KycActivity when the start button is pressed. The
 * action bar setup runs again in onNewIntent after setIntent, so a reused instance reflects the
 * latest extras.
 */
package com.dornero.valmerio.kyc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BaseActivity;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

public class KycIntroActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.kyc_activity_ValmerioActionBar) protected ValmerioActionBar mValmerioActionBar;
    @BindView(R.id.start_button) protected Button mStartButton;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup View
        setContentView(R.layout.kyc_intro_activity);

        // ButterKnife
        ButterKnife.bind(this);

        // Maps error key 1056 to the NestedScrollView and makes that key the default state, and
        // only then registers the builder with ErrorDialogs.
        ErrorDisplayBuilder builder = ErrorDisplayBuilder.create(this);
        builder.addView(1056, R.id.kyc_activity_NestedScrollView);
        builder.defaultState = 1056;
        ErrorDialogs.register(builder);

        // Setup Actionbar
        configureActionBar();
    }


    public final void configureActionBar() {
        // Defaults are back arrow shown and skip off. When an intent is present, its extras
        // override these values, and an absent extra falls back to the same defaults.
        boolean hasKycReturnButton = true;
        boolean hasKycSkipButton = false;
        Intent kycIntentExtra = getIntent();
        if (kycIntentExtra != null) {

            hasKycReturnButton = kycIntentExtra.getBooleanExtra("returnButtonExtra", true);
            hasKycSkipButton = kycIntentExtra.getBooleanExtra("passButtonExtra", false);
        }

        if (hasKycReturnButton) {
            // The back arrow is only added, never removed, so a later call with returnButtonExtra
            // set to false leaves an arrow added by an earlier call in place.
            mValmerioActionBar.setStartImage(R.drawable.ic_previous, true);
        }

        mValmerioActionBar.setTitle(R.string.kyc_activity_title);
    }

    @Override public final void onNewIntent(Intent kycIntentExtra) {
        super.onNewIntent(kycIntentExtra);

        // Without setIntent, getIntent inside configureActionBar would still return the intent
        // that first created the activity.
        setIntent(kycIntentExtra);

        configureActionBar();
    }

    /////////////////////////////////////////
    //      ONCLICK
    //////////////////////////////////////////

    @Override public void onClick(View view) {

        if(view == mStartButton) {
            Intent intent = new Intent(this, KycActivity.class);
            startActivity(intent);
        }
    }

    @OnClick
    public void onClickStartButton() {
        // Reached through StartButtonClickListener, which the binding attaches to start_button;
        // each accepted press starts a new KycActivity.
        Intent intent = new Intent(this, KycActivity.class);
        startActivity(intent);
    }

}

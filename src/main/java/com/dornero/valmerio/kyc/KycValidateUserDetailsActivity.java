/*
 * Lets the user review and edit their details. onCreate binds the views, registers two display
 * states with the progress bar as the default, and starts loading user data. KycValidateCallback
 * writes the loaded data into mUserDetailsInfoView. The view reports validity through
 * onValidityChanged, which enables the update button. A click sends a request built from the view,
 * and UpdateUserDetailsCallback handles the response on the main thread.
 */
package com.dornero.valmerio.kyc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.support.ActionDispatcher;

import app.base.BaseActivity;

import app.schedulers.IoScheduler;
import rx.android.schedulers.AndroidSchedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kyc.callbacks.UpdateUserDetailsCallback;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.views.UserDetailsInfoView;

import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

public class KycValidateUserDetailsActivity extends BaseActivity implements UserDetailsInfoView.OnInfoChangedListener {

    @BindView(R.id.kyc_validate_user_details_ValmerioActionBar)
    ValmerioActionBar mValmerioActionBar;
    @BindView(R.id.kyc_validate_user_details_update_Button)
    Button mUpdateButton;
    /**
     * Package-private so the generated binding can assign it and KycValidateCallback can fill it.
     */
    @BindView(R.id.kyc_validate_user_details_UserDetailsInfoView)
    UserDetailsInfoView mUserDetailsInfoView;

    @OnClick
    public void onClickOnValidateButton() {
        // The request is built at click time, so it reflects the view's current edits; the call
        // runs on the IO scheduler and its result is observed on the main thread.
        ValmerioApplication.apiService.updateUser(mUserDetailsInfoView.buildUpdateRequest()).subscribeOn(IoScheduler.getInstance()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpdateUserDetailsCallback(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kyc_validate_user_details_activity);
        ButterKnife.bind(this);
        // the progress bar (1057) is shown until the details are loaded
        ErrorDisplayBuilder errorDisplayBuilder = ErrorDisplayBuilder.create(this);
        // State 1056 is the scroll view holding the form; KycValidateCallback switches to it once
        // loading ends.
        errorDisplayBuilder.addView(1056, R.id.kyc_validate_user_details_NestedScrollView);
        errorDisplayBuilder.addView(1057, R.id.kyc_validate_user_details_ProgressBar);
        errorDisplayBuilder.defaultState = 1057;
        ErrorDialogs.register(errorDisplayBuilder);
        mValmerioActionBar.setStyle(1);
        mValmerioActionBar.setOnClickListenerOnStartImage(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                KycValidateUserDetailsActivity.this.onBackPressed();
            }
        });
        mValmerioActionBar.setTitle(R.string.kyc_validate_user_details_activity_title);
        mUserDetailsInfoView.setUserDetailsInfoViewListener(this);
        mUserDetailsInfoView.setAddressInformationText(getString(R.string.kyc_validate_user_details_activity_address_information));
        // Starts the load; the callback keeps this activity and updates its views.
        ActionDispatcher.loadUserData(new KycValidateCallback(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 5869, 5870 and 5871 are passed to the details view; other results
        // stop at the superclass.
        if (requestCode == 5869 || requestCode == 5870 || requestCode == 5871) {
            mUserDetailsInfoView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onValidityChanged(boolean isValid) {
        // setEnabled is called only when the state actually changes; for example, a valid form
        // with an already enabled button is left alone.
        if (isValid && !mUpdateButton.isEnabled()) {
            mUpdateButton.setEnabled(true);
        } else if (!isValid && mUpdateButton.isEnabled()) {
            mUpdateButton.setEnabled(false);
        }
    }
}

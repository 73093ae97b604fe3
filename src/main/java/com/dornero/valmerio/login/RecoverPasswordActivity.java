/*
 * Password recovery screen: the user types an email, it is checked locally, and only a valid
 * address is sent to the forgot-password API. onCreate registers two display states with
 * ErrorDialogs before binding views. The validate click switches to the progress state and hands
 * the network result to ForgotPasswordCallback.
 */
package com.dornero.valmerio.login;

import android.os.Bundle;

import app.schedulers.IoScheduler;

import app.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.login.ForgotPasswordRequest;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.util.ActivityNavigator;

import rx.android.schedulers.AndroidSchedulers;

import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

public class RecoverPasswordActivity extends BaseActivity {
    public final static int DEFAULT_CODE = 0;

    @BindView(R.id.recover_password_activity_ValmerioActionBar)
    ValmerioActionBar mValmerioActionBar;

    @BindView(R.id.recover_password_activity_email_EditTextLabel)
    TextInputEditText mEmailEditText;


    @Override
    public final boolean isPinRequired() {
        return false;
    }

    @OnClick(R.id.recover_password_activity_validate_Button)
    public void onClickOnValidateButton() {
        String email = mEmailEditText.getText().toString();
        if (ActivityNavigator.isValidEmail(email)) {
            // The keyboard is hidden and the progress state shown before the request starts, so
            // the progress bar is visible while the request runs.
            ActivityNavigator.hideKeyboard(this);
            ErrorDialogs.show(1057, this, true);
            ForgotPasswordRequest requestBodyWrapper = new ForgotPasswordRequest(email);
            // The request runs on the IO scheduler and its result is observed on the main thread,
            // so ForgotPasswordCallback can update views. It holds this activity until the call
            // completes.
            ValmerioApplication.apiService
                    .forgotPassword(requestBodyWrapper)
                    .subscribeOn(IoScheduler.getInstance())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ForgotPasswordCallback(this));
        } else {
            mEmailEditText.setError(this.getResources().getString(R.string.common_generic_email_format_not_valid));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.recover_password_activity);
        // States must be registered before any show call uses them. The form state is the default,
        // so the screen opens on the form.
        ErrorDisplayBuilder builder = ErrorDisplayBuilder.create(this);

        // State 1056 shows the form container, state 1057 the progress bar
        builder.addView(1056, R.id.recover_password_activity_container);
        builder.addView(1057, R.id.recover_password_activity_ProgressBar);
        builder.defaultState = 1056;
        ErrorDialogs.register(builder);

        // Binding happens after setContentView, so the action bar and email field exist to be
        // found.
        ButterKnife.bind(this);
        mValmerioActionBar.setStartImage(R.drawable.ic_close_blue, true);
        mValmerioActionBar.setTitle(R.string.recover_password_title);
    }
}

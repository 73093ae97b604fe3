/*
 * Lets the user change the account password. The confirm button is enabled only while all three
 * fields hold valid input. A tap sends the old and new passwords to the API, and
 * ChangePasswordResponseCallback handles the reply. Each key stroke in any field runs
 * afterTextChanged, which checks all three values again. A registered error display switches the
 * screen between the form and a progress bar.
 */
package com.dornero.valmerio.user_menu.security;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.ChangePasswordRequest;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.base.BaseActivity;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;
import app.util.ActivityNavigator;
import passwordcallbacks.ChangePasswordResponseCallback;

/**
 * Allow the valmerio's user to change his password
 */

public class ChangePasswordActivity extends BaseActivity implements TextWatcher {

    // Views
    @BindView(R.id.change_password_activity_ValmerioActionBar)
    ValmerioActionBar mValmerioActionBar;
    @BindView(R.id.et_old_password)
    TextInputEditText mCurrentPasswordView;
    @BindView(R.id.et_new_password)
    TextInputEditText mNewPassword1View;
    @BindView(R.id.et_confirm_password)
    TextInputEditText mNewPassword2View;
    @BindView(R.id.change_password_activity_confirm_Button)
    Button mConfirmButton;


    /* --------------------------------------------------------- */
    /* > Life cycle < */
    /* --------------------------------------------------------- */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set layout content view
        setContentView(R.layout.change_password_activity);

        // Init error displays
        ErrorDisplayBuilder netError = ErrorDisplayBuilder.create(this);
        // Key 1056 maps to the scroll view and key 1057 to the progress bar; 1056 is the default
        // state, and a confirm tap switches to 1057.
        netError.addView(1056, R.id.change_password_activity_NestedScrollView);
        netError.addView(1057, R.id.change_password_activity_ProgressBar);
        netError.defaultState = 1056;
        ErrorDialogs.register(netError);

        // Use ButterKnife to init views
        ButterKnife.bind(this);

        mValmerioActionBar.setDefaultBackIcon();
        mValmerioActionBar.setTitle(R.string.change_password_title);

        // One watcher covers all three fields, so an edit in any of them checks the whole form
        // again.
        mCurrentPasswordView.addTextChangedListener(this);
        mNewPassword1View.addTextChangedListener(this);
        mNewPassword2View.addTextChangedListener(this);
    }

    /* --------------------------------------------------------- */
    /* > OnClick < */
    /* --------------------------------------------------------- */

    /**
     * Ask the server to change the password
     */
    @OnClick(R.id.change_password_activity_confirm_Button)
    public void onClickOnConfirmButton() {
        // The confirmation field is not sent; afterTextChanged only enables the button when it
        // equals the new password.
        String mOldPwd = mCurrentPasswordView.getText().toString();
        String mNewPwd = mNewPassword1View.getText().toString();

        ChangePasswordRequest dto = new ChangePasswordRequest(mOldPwd, mNewPwd);
        // The request runs on an IO thread and its callback on the main thread; the callback only
        // fires after this method has returned.
        ValmerioApplication.apiService.changePassword(dto)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ChangePasswordResponseCallback(this));
        // The keyboard is hidden and the progress view shown right after the request starts, so
        // the form cannot be used while it runs.
        ActivityNavigator.hideKeyboard(this);
        ErrorDialogs.show(1057, this, true);
    }

    /* --------------------------------------------------------- */
    /* > TextWatcher > */
    /* --------------------------------------------------------- */

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void afterTextChanged(Editable s) {
        String oldPassword = mCurrentPasswordView.getText().toString();
        String newPassword1 = mNewPassword1View.getText().toString();
        String newPassword2 = mNewPassword2View.getText().toString();
        // Each field needs at least 6 characters, and the new password must equal the
        // confirmation. For example, old "abcdef", new "123456" and confirm "123456" enable the
        // button, while a confirm of "12345" disables it. The old password is never compared with
        // the new one.
        if (oldPassword.length() >= 6 && newPassword1.length() >= 6 && newPassword2.length() >= 6 && newPassword1.equals(newPassword2)){
            // setEnabled only runs when the state actually changes, so repeated edits in the same
            // state do nothing.
            if (mConfirmButton.isEnabled()) return;
            mConfirmButton.setEnabled(true);
        } else {
            if (!mConfirmButton.isEnabled()) return;
            mConfirmButton.setEnabled(false);
        }
    }
}

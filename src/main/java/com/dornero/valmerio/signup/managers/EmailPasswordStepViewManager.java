/*
 * Runs the email-and-password step of sign-up: it checks input as the user types, stores the email
 * and sends a sign-up request. createView binds the fields, registers the form views and the
 * progress view with ErrorDialogs under states 1056 and 1057, and makes this object the text
 * watcher and key listener of both fields. Each text change calls updateContinueButton, which
 * gates the continue button. A click on that button validates again, saves the email to
 * preferences, switches to the progress state and subscribes SignUpSubscriber to the API call. The
 * subscription is kept in call so that pause can cancel a request that is still running.
 */
package com.dornero.valmerio.signup.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.signup.SignUpRequest;
import com.dornero.valmerio.signup.SignUpActivity;
import com.dornero.valmerio.signup.StepViewManager;

import model.CardInformation;

import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

import app.util.ActivityNavigator;

import app.session.SessionStore;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * One instance acts as TextWatcher and OnKeyListener for both fields, so onKey tells them apart by
 * view id.
 */
public class EmailPasswordStepViewManager extends StepViewManager implements TextWatcher, View.OnKeyListener {

    //region Binding

    @BindView(R.id.et_email)
    TextInputEditText mEmailEditText;
    @BindView(R.id.et_password)
    TextInputEditText mPasswordEditText;
    @BindView(R.id.btn_continue)
    Button mContinueButton;

    //endregion

    public final CardInformation signUpInfo;
    /**
     * Holds the latest sign-up subscription. It is null until the first accepted click and is
     * replaced on each one.
     */
    public Subscription call;
    public String email;
    public Context context2;

    /**
     * signUpInfo may be null; the request then carries no first or last name.
     */
    public EmailPasswordStepViewManager(CardInformation signUpInfo) {
        step = 0;
        this.signUpInfo = signUpInfo;
    }

    //region View creation

    @Override
    public final View createView(FrameLayout parent) {
        // The context is taken from the parent for inflation; other methods use the inherited
        // context.
        context2 = parent.getContext();
        View rootView = LayoutInflater.from(context2).inflate(R.layout.signup_activity_step_email_password, parent, false);
        ButterKnife.bind(this, rootView);

        ViewGroup group = (ViewGroup) rootView;
        // Views added under 1056 are the form and the one under 1057 is the progress bar.
        // ErrorDialogs.show is later called with one of these two values for this root view.
        ErrorDisplayBuilder builder = new ErrorDisplayBuilder(group, group);
        //Labels
        builder.addView(1056, R.id.til_email);
        builder.addView(1056, R.id.til_password);
        //Values
        builder.addView(1056, R.id.et_email);
        builder.addView(1056, R.id.et_password);
        //Button
        builder.addView(1056, R.id.btn_continue);
        //Progress view
        builder.addView(1057, R.id.progress_bar);
        builder.defaultState = 1056;
        ErrorDialogs.register(builder);

        // Listeners are attached only after binding, because the fields stay null until
        // ButterKnife.bind runs.
        mEmailEditText.addTextChangedListener(this);
        mEmailEditText.setOnKeyListener(this);
        mPasswordEditText.setOnKeyListener(this);
        mPasswordEditText.addTextChangedListener(this);
        return rootView;
    }

    //endregion

    //region UI Management

    public final boolean updateContinueButton() {
        String email = mEmailEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();

        boolean disabled = !ActivityNavigator.isValidEmail(email);
        disabled = disabled || password.length() < 6;
        // setEnabled is called only when the state actually changes.
        if (disabled && mContinueButton.isEnabled()) {
            mContinueButton.setEnabled(false);
        } else if (!disabled && !mContinueButton.isEnabled()) {
            mContinueButton.setEnabled(true);
        }
        return !disabled;
    }

    //endregion

    //region Life cycle

    @Override
    public final void attachView(View view) {
        // Shows the form group and pre-fills the email kept on SignUpActivity, putting the cursor
        // after its last character. A null or empty value leaves the field as it is.
        ErrorDialogs.show(1056, view, true);
        String email = ((SignUpActivity) listener.getActivity()).email;
        if (!TextUtils.isEmpty(email)) {
            mEmailEditText.setText(email);
            mEmailEditText.setSelection(email.length());
        }
    }

    @Override
    public final void pause() {
        // Cancels a sign-up request that is still running so its result is not delivered while
        // paused. A null or already finished subscription is skipped.
        if (call != null && !call.isUnsubscribed()) call.unsubscribe();
    }

    //endregion

    //region UI Events

    @OnClick(R.id.et_email)
    public void onClickOnMailTitleTextView(View view) {
        // Clicks on the fields only request focus.
        mEmailEditText.requestFocus();
    }

    @OnClick(R.id.et_password)
    public void onClickOnPasswordTitleTextView(View view) {
        mPasswordEditText.requestFocus();
    }

    @OnClick(R.id.btn_continue)
    public void onClickOnContinueButton(Button mContinueButton) {
        // Returns here when updateContinueButton rejects the input; that call also refreshes the
        // button state.
        if (!updateContinueButton()) return;
        String password = mPasswordEditText.getText().toString();
        final String email = mEmailEditText.getText().toString();

        if (!ActivityNavigator.isValidEmail(email)) {
            mEmailEditText.setError(context.getResources().getString(R.string.signup_activity_step_email_password_invalid_email_format));
            return;
        }

        if (password.length() < 6) {
            mPasswordEditText.setError(context.getResources().getString(R.string.signup_activity_step_email_password_invalid_password_6_characters_min));
            return;
        } else if (password.length() > 50) {
            mPasswordEditText.setError(context.getResources().getString(R.string.signup_activity_step_email_password_invalid_password_50_characters_max));
            return;
        }
        this.email = email;

        // The email is saved under lastEmail with commit, a synchronous write, before the request
        // starts, so it is stored even if sign-up fails.
        SessionStore.init(view.getContext());
        SharedPreferences.Editor editor = SessionStore.instance.prefs.edit();
        editor.putString("lastEmail", this.email);
        editor.commit();

        // Switches the root view to the progress group while the request runs.
        ErrorDialogs.show(1057, view, true);

        SignUpRequest signUpRequest;
        // With card information, the request also carries its first and last name. Both branches
        // include the Firebase token from SessionStore.
        if (signUpInfo != null) {
            SessionStore.init(context);
            String firebaseToken = SessionStore.instance.getFirebaseToken();
            String firstName = signUpInfo.firstName;
            String lastName = signUpInfo.lastName;
            signUpRequest = new SignUpRequest(email, password, firebaseToken, firstName, lastName);
        } else {
            SessionStore.init(context);
            String firebaseToken = SessionStore.instance.getFirebaseToken();
            signUpRequest = new SignUpRequest(email, password, firebaseToken);
        }
        // The request runs on an IO thread and SignUpSubscriber gets the result on the main
        // thread. The subscription is kept so that pause can cancel it.
        call = ValmerioApplication.apiService.signUp(signUpRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SignUpSubscriber(this));
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Enter is handled on key release only; the key-down event falls through and returns
        // false.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
            // Enter in the email field moves focus to the password field.
            if (view.getId() == R.id.et_email) {
                mEmailEditText.clearFocus();
                mPasswordEditText.requestFocus();
            } else if (view.getId() == R.id.et_password) {
                // Hide the keyboard once the password has been entered
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Skipped when the input method service is unavailable or the inherited view has
                // not been set yet.
                if (inputMethodManager != null && this.view != null) {
                    inputMethodManager.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
                }
            }
            // Consumes the Enter release so the field does not handle it as well.
            return true;
        }
        return false;
    }

    //endregion

    //region Inherited methods

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit in either field, so the button always follows the current input.
        updateContinueButton();
    }
    //endregion
}

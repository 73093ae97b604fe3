/*
 * Binds SignInPageView's fields and click handlers to views found under a source view. Each lookup
 * uses findRequiredView, which fails with the quoted description if the id is absent, and castView
 * checks the view's type. Clicks go through DebouncingOnClickListener and forward to
 * onClickOnLoginButton, onForgotClick and onBackClick. The back button gets only a listener, with
 * no field kept. unbind does nothing, so fields and listeners stay attached.
 */
package com.dornero.valmerio.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignInPageView_ViewBinding implements Unbinder {

    public SignInPageView_ViewBinding(SignInPageView target, View source) {
        target.mEmailEditText = Utils.castView(
                Utils.findRequiredView(source, R.id.login_activity_email_edittext, "field 'mEmailEditText'"), R.id.login_activity_email_edittext, "field 'mEmailEditText'", EditText.class);

        target.mPasswordEditText = Utils.castView(
                Utils.findRequiredView(source, R.id.login_activity_password_edittext, "field 'mPasswordEditText'"), R.id.login_activity_password_edittext, "field 'mPasswordEditText'", EditText.class);

        // One lookup serves both the field and the click listener, which is why the description
        // names both.
        View view = Utils.findRequiredView(source, R.id.login_activity_login_button, "field 'mLoginButton' and method 'onClickOnLoginButton'");
        target.mLoginButton = Utils.castView(view, R.id.login_activity_login_button, "field 'mLoginButton'", Button.class);
        // The debouncing listener drops clicks that follow one another too quickly, so a double
        // tap sends a single login request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClickOnLoginButton(v);
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.login_activity_password_forgotten_textview, "field 'mPasswordForgottenTextView' and method 'onForgotClick'");
        target.mPasswordForgottenTextView = Utils.castView(view1, R.id.login_activity_password_forgotten_textview, "field 'mPasswordForgottenTextView'", TextView.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onForgotClick();
            }
        });

        target.mSomethingWrongTextView = Utils.castView(
                Utils.findRequiredView(source, R.id.login_activity_something_wrong_textview, "field 'mSomethingWrongTextView'"), R.id.login_activity_something_wrong_textview, "field 'mSomethingWrongTextView'", TextView.class);

        // The back button has no field; only its click handler is attached.
        Utils.findRequiredView(source, R.id.page_view_sign_in_back_button, "method 'onBackClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}

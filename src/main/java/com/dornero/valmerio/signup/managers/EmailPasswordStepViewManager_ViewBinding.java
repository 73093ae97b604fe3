/*
 * Binds an EmailPasswordStepViewManager to its inflated layout. For each of et_email, et_password
 * and btn_continue, the constructor finds the view, casts it into the matching field and sets a
 * click listener that forwards to the manager. findRequiredView throws if a view is missing.
 * Because each listener goes on the same view as its field, a click on a text field requests focus
 * and a click on the button submits the form.
 */
package com.dornero.valmerio.signup.managers;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.dornero.valmerio.R;

import butterknife.internal.Utils;

public class EmailPasswordStepViewManager_ViewBinding implements Unbinder {

    public EmailPasswordStepViewManager_ViewBinding(EmailPasswordStepViewManager target, View view) {
        View view1 = Utils.findRequiredView(view, R.id.et_email, "field 'mEmailEditText' and method 'onClickOnMailTitleTextView'");
        target.mEmailEditText = Utils.castView(view1, R.id.et_email, "field 'mEmailEditText'", TextInputEditText.class);
        view1.setOnClickListener(new EmailPasswordStepViewManager_ViewBinding$MailTitleClickListener(target));

        View view2 = Utils.findRequiredView(view, R.id.et_password, "field 'mPasswordEditText' and method 'onClickOnPasswordTitleTextView'");
        target.mPasswordEditText = Utils.castView(view2, R.id.et_password, "field 'mPasswordEditText'", TextInputEditText.class);
        view2.setOnClickListener(new EmailPasswordStepViewManager_ViewBinding$PasswordTitleClickListener(target));

        View view3 = Utils.findRequiredView(view, R.id.btn_continue, "field 'mContinueButton' and method 'onClickOnContinueButton'");
        // Utils.castView throws if btn_continue is not a Button.
        target.mContinueButton = Utils.castView(view3, R.id.btn_continue, "field 'mContinueButton'", Button.class);
        view3.setOnClickListener(new EmailPasswordStepViewManager_ViewBinding$ContinueClickListener(target));
    }

    /**
     * Does nothing, so the fields and listeners stay bound after unbind.
     */
    @Override
    public void unbind() {
    }
}

package com.dornero.valmerio.signup.managers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import j1.c_2;

/**
 * Binds the message text view and the resend button click for the confirmation step.
 */
public class EmailConfirmationStepViewManager_ViewBinding implements Unbinder {

    public EmailConfirmationStepViewManager_ViewBinding(EmailConfirmationStepViewManager target, View view) {
        target.mInformationTextView = c_2.b(c_2.c(view, R.id.tv_message, "field 'mInformationTextView'"), R.id.tv_message, "field 'mInformationTextView'", TextView.class);
        // The resend button is only given a click handler, not stored in a field.
        c_2.c(view, R.id.btn_resend, "method 'onClickOnNotReceivedMailButton'").setOnClickListener(new EmailConfirmationStepViewManager_ViewBinding$NotReceivedMailClickListener(target));
    }
}

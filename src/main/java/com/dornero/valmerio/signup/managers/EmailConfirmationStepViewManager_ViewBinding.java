/*
 * Connects an EmailConfirmationStepViewManager to its inflated layout. The constructor stores
 * tv_message in mInformationTextView and attaches the resend click listener to btn_resend.
 * findRequiredView throws if either id is missing, using the quoted description in its message.
 */
package com.dornero.valmerio.signup.managers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

import butterknife.internal.Utils;

public class EmailConfirmationStepViewManager_ViewBinding implements Unbinder {

    public EmailConfirmationStepViewManager_ViewBinding(EmailConfirmationStepViewManager target, View view) {
        target.mInformationTextView = Utils.castView(Utils.findRequiredView(view, R.id.tv_message, "field 'mInformationTextView'"), R.id.tv_message, "field 'mInformationTextView'", TextView.class);
        Utils.findRequiredView(view, R.id.btn_resend, "method 'onClickOnNotReceivedMailButton'").setOnClickListener(new EmailConfirmationStepViewManager_ViewBinding$NotReceivedMailClickListener(target));
    }

    /**
     * Does nothing, so the bound field and the listener stay in place.
     */
    @Override
    public void unbind() {
    }
}

/*
 * Fills the recovery screen's action bar and email field from the inflated root. It connects the
 * validate button to onClickOnValidateButton through a debounced listener. Every lookup is
 * required: a missing id or a view of another class fails during binding, with the field or method
 * name in the message.
 */
package com.dornero.valmerio.login;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

public class RecoverPasswordActivity_ViewBinding implements Unbinder {
    public RecoverPasswordActivity_ViewBinding(RecoverPasswordActivity viewBinding, View view) {
        viewBinding.mValmerioActionBar = Utils.castView(
                Utils.findRequiredView(view, R.id.recover_password_activity_ValmerioActionBar, "field 'mValmerioActionBar'"),
                R.id.recover_password_activity_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);

        viewBinding.mEmailEditText = Utils.castView(
                Utils.findRequiredView(view, R.id.recover_password_activity_email_EditTextLabel, "field 'mEmailEditText'"),
                R.id.recover_password_activity_email_EditTextLabel, "field 'mEmailEditText'", TextInputEditText.class);

        View view2 = Utils.findRequiredView(view, R.id.recover_password_activity_validate_Button, "method 'onClickOnValidateButton'");
        // Because the listener is debounced, taps in quick succession reach the activity only once
        // per debounce window.
        view2.setOnClickListener(new ValidateClickListener(viewBinding));
    }

    /**
     * Nothing is released here; the references stay set.
     */
    @Override
    public void unbind() {
    }
}

package com.dornero.valmerio.login;

import android.view.View;

import binding.ButterKnifeUtils;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

public class RecoverPasswordActivity_ViewBinding implements Unbinder {
    public RecoverPasswordActivity_ViewBinding(RecoverPasswordActivity viewBinding, View view) {
        viewBinding.mValmerioActionBar = ButterKnifeUtils.castRequiredView(
                ButterKnifeUtils.findRequiredView(view, R.id.recover_password_activity_ValmerioActionBar, "field 'mValmerioActionBar'"),
                R.id.recover_password_activity_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);

        viewBinding.mEmailEditText = ButterKnifeUtils.castRequiredView(
                ButterKnifeUtils.findRequiredView(view, R.id.recover_password_activity_email_EditTextLabel, "field 'mEmailEditText'"),
                R.id.recover_password_activity_email_EditTextLabel, "field 'mEmailEditText'", TextInputEditText.class);

        View view2 = ButterKnifeUtils.findRequiredView(view, R.id.recover_password_activity_validate_Button, "method 'onClickOnValidateButton'");
        view2.setOnClickListener(new ValidateClickListener(viewBinding));
    }
}

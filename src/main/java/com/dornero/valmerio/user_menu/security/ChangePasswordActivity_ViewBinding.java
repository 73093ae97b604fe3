/*
 * Connects ChangePasswordActivity's fields to the views in its layout and attaches the confirm
 * button's click handler. Each view is looked up by id and cast to its field's type before
 * assignment.
 */
package com.dornero.valmerio.user_menu.security;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.Utils;

/**
 * Change Password
 */

public class ChangePasswordActivity_ViewBinding implements Unbinder {

    /**
     * findRequiredView fails with an error naming the field when an id is missing from the layout,
     * and castView fails when the view has the wrong type, so layout mistakes show up at bind
     * time.
     */
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        // ActionBar
        target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source,
            R.id.change_password_activity_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.change_password_activity_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);

        // Views
        target.mCurrentPasswordView = Utils.castView(Utils.findRequiredView(source,
                        R.id.et_old_password, "field 'mCurrentPasswordView'"),
                R.id.et_old_password, "field 'mCurrentPasswordView'", TextInputEditText.class);
        target.mNewPassword1View = Utils.castView(Utils.findRequiredView(source,
                        R.id.et_new_password, "field 'mNewPassword1View'"),
                R.id.et_new_password, "field 'mNewPassword1View'", TextInputEditText.class);
        target.mNewPassword2View = Utils.castView(Utils.findRequiredView(source,
                        R.id.et_confirm_password, "field 'mNewPassword2View'"),
                R.id.et_confirm_password, "field 'mNewPassword2View'", TextInputEditText.class);

        // The confirm button is looked up once, and that same view is used for both the field and
        // the click listener.
        View view = Utils.findRequiredView(source, R.id.change_password_activity_confirm_Button,
                "field 'mConfirmButton' and method 'onClickOnConfirmButton'");
        target.mConfirmButton = Utils.castView(view,
                R.id.change_password_activity_confirm_Button, "field 'mConfirmButton'", Button.class);
        // Taps go through OnConfirmClickListener, which calls onClickOnConfirmButton and drops
        // repeated taps.
        view.setOnClickListener(new OnConfirmClickListener(target));
    }

    /**
     * Nothing is released here, so the activity keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}

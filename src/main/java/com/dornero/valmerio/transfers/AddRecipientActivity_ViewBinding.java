/*
 * Wires AddRecipientActivity's view fields and click handlers to an inflated view tree. The
 * constructor looks up each id with findRequiredView, casts the view to the field's type and
 * assigns it to the target. The validate button and btn_cancel also get debouncing listeners that
 * call back into the activity, so this must run before those fields are used, as ButterKnife.bind
 * does in onCreate.
 */
package com.dornero.valmerio.transfers;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.views.EditTextLabel;

import butterknife.internal.Utils;

public class AddRecipientActivity_ViewBinding implements Unbinder {

    public AddRecipientActivity_ViewBinding(final AddRecipientActivity target, View source) {
        target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.top_bar, "field 'mValmerioActionBar'"), R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        target.mNameEditTextLabel = Utils.castView(Utils.findRequiredView(source, R.id.add_recipient_activity_name_EditTextLabel, "field 'mNameEditTextLabel'"), R.id.add_recipient_activity_name_EditTextLabel, "field 'mNameEditTextLabel'", EditTextLabel.class);
        target.mEmailEditTextLabel = Utils.castView(Utils.findRequiredView(source, R.id.add_recipient_activity_email_EditTextLabel, "field 'mEmailEditTextLabel'"), R.id.add_recipient_activity_email_EditTextLabel, "field 'mEmailEditTextLabel'", EditTextLabel.class);
        target.mIbanEditTextLabel = Utils.castView(Utils.findRequiredView(source, R.id.add_recipient_activity_iban_EditTextLabel, "field 'mIbanEditTextLabel'"), R.id.add_recipient_activity_iban_EditTextLabel, "field 'mIbanEditTextLabel'", EditTextLabel.class);
        target.mBicEditTextLabel = Utils.castView(Utils.findRequiredView(source, R.id.add_recipient_activity_bic_EditTextLabel, "field 'mBicEditTextLabel'"), R.id.add_recipient_activity_bic_EditTextLabel, "field 'mBicEditTextLabel'", EditTextLabel.class);
        View view;
        // One lookup serves both the mValidateButton field and the listener, so the description
        // string names both.
        view = Utils.findRequiredView(source, R.id.add_recipient_activity_validate_Button, "field 'mValidateButton' and method 'onClickOnValidateButton'");
        target.mValidateButton = Utils.castView(view, R.id.add_recipient_activity_validate_Button, "field 'mValidateButton'", Button.class);
        view.setOnClickListener(new ValidateButtonClickListener(target));
        // The cancel view is not stored in any field; it only receives a listener that calls
        // onCancelClicked.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
        view.setOnClickListener(new CancelClickListener(target));
    }

    @Override
    public void unbind() {}
}

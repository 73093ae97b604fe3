/*
 * Binds MissingKycPopupActivity's check box and action bar fields, and attaches debouncing click
 * listeners to the add-documents and not-now buttons.
 */
package com.dornero.valmerio.kyc;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

public class MissingKycPopupActivity_ViewBinding implements Unbinder {
    public MissingKycPopupActivity_ViewBinding(final MissingKycPopupActivity target, View view) {
        target.mDontRemindMeCheckBox = Utils.castView(Utils.findRequiredView(view, R.id.missing_kyc_popup_dont_remind_me_CheckBox, "field 'mDontRemindMeCheckBox'"), R.id.missing_kyc_popup_dont_remind_me_CheckBox, "field 'mDontRemindMeCheckBox'", CheckBox.class);
        target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(view, R.id.top_bar, "field 'mValmerioActionBar'"), R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        // These two buttons are looked up only as click targets, so the activity keeps no field
        // for them; a missing id throws, and the message names the method.
        View view2 = Utils.findRequiredView(view, R.id.missing_kyc_popup_add_documents_Button, "method 'onClickOnAddDocumentsButton'");
        view2.setOnClickListener(new OnAddDocumentsClickListener(target));
        View view3 = Utils.findRequiredView(view, R.id.missing_kyc_popup_not_now_Button, "method 'onClickOnNotNowButton'");
        view3.setOnClickListener(new OnNotNowClickListener(target));
    }

    /**
     * Nothing is cleared here.
     */
    @Override
    public void unbind() {
    }
}

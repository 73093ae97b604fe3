/*
 * Wires AddNewBankInfoRibActivity's fields and click handlers to views in an inflated layout. The
 * constructor finds each required view by id, checks it against the field's type and assigns it
 * directly onto the activity, so every field is filled once the constructor returns. The quoted
 * descriptions are what ButterKnife puts in its exception when a view is missing or has the wrong
 * type. The add-document and validate views are each stored in a field and also given a click
 * listener that forwards to the activity.
 */
package com.dornero.valmerio.user_menu.bank_info;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.views.EditTextLabel;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class AddNewBankInfoRibActivity_ViewBinding implements Unbinder {
    public AddNewBankInfoRibActivity_ViewBinding(final AddNewBankInfoRibActivity activity, final View view) {
        activity.mValmerioActionBar =
                Utils.castView(Utils.findRequiredView(view,
                                R.id.add_new_bank_info_rib_activity_ValmerioActionBar,
                                "field 'mValmerioActionBar'"),
                        R.id.add_new_bank_info_rib_activity_ValmerioActionBar,
                        "field 'mValmerioActionBar'",
                        ValmerioActionBar.class);

        activity.mIbanEditText =
                Utils.castView(Utils.findRequiredView(view,
                                R.id.add_new_bank_info_rib_activity_iban_EditText,
                                "field 'mIbanEditText'"),
                        R.id.add_new_bank_info_rib_activity_iban_EditText,
                        "field 'mIbanEditText'",
                        EditTextLabel.class);

        activity.mBicEditText =
                Utils.castView(Utils.findRequiredView(view,
                                R.id.add_new_bank_info_rib_activity_bic_EditText,
                                "field 'mBicEditText'"),
                        R.id.add_new_bank_info_rib_activity_bic_EditText,
                        "field 'mBicEditText'",
                        EditTextLabel.class);

        // This view is looked up once and reused for both the field and the listener, so the
        // description names both.
        final View addDocView = Utils.findRequiredView(view,
                R.id.add_new_bank_info_rib_activity_add_document_TextView,
                "field 'mAddDocButton' and method 'onClickOnAddDocButton'");
        activity.mAddDocButton =
                Utils.castView(addDocView,
                        R.id.add_new_bank_info_rib_activity_add_document_TextView,
                        "field 'mAddDocButton'",
                        TextView.class);
        // DebouncingOnClickListener drops clicks on bound views until a runnable posted after the
        // current click has run, so handlers are not re-entered by a burst of taps.
        addDocView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickOnAddDocButton(v);
            }
        });

        final View validateView = Utils.findRequiredView(view,
                R.id.add_new_bank_info_rib_activity_validate_Button,
                "field 'mValidateButton' and method 'onClickOnValidateButton'");
        activity.mValidateButton =
                Utils.castView(validateView,
                        R.id.add_new_bank_info_rib_activity_validate_Button,
                        "field 'mValidateButton'",
                        Button.class);
        // This forwards taps to onClickOnValidateButton, and the same debounce applies to it.
        validateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickOnValidateButton(v);
            }
        });

        activity.mDocumentAddedTextView =
                Utils.castView(Utils.findRequiredView(view,
                                R.id.add_new_bank_info_rib_activity_document_added_TextView,
                                "field 'mDocumentAddedTextView'"),
                        R.id.add_new_bank_info_rib_activity_document_added_TextView,
                        "field 'mDocumentAddedTextView'",
                        TextView.class);

        // mAuthAlreadySigned is bound like the other views but gets no listener. Only the two
        // views with listener blocks react to taps.
        activity.mAuthAlreadySigned =
                Utils.castView(Utils.findRequiredView(view,
                                R.id.add_new_bank_info_rib_activity_auth_signed_TextView,
                                "field 'mAuthAlreadySigned'"),
                        R.id.add_new_bank_info_rib_activity_auth_signed_TextView,
                        "field 'mAuthAlreadySigned'",
                        TextView.class);
    }

    /**
     * Nothing is cleared here, so the view references stay in the activity's fields after unbind.
     */
    @Override
    public void unbind() {
    }
}

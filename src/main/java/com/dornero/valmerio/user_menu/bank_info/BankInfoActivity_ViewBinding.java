/*
 * Binds BankInfoActivity's view fields and its two click handlers from an inflated layout. Each
 * field is found by id as a required view, cast to the field's declared type and written directly
 * onto the activity. A missing or mistyped view throws with the quoted description. The two card
 * views are not kept in fields and are looked up here only to receive debounced clicks that
 * forward to the activity's handlers.
 */
package com.dornero.valmerio.user_menu.bank_info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class BankInfoActivity_ViewBinding implements Unbinder {
    public BankInfoActivity_ViewBinding(final BankInfoActivity activity, final View view) {
        activity.mValmerioActionBar =
                Utils.castView(Utils.findRequiredView(view,
                                R.id.bank_info_activity_ValmerioActionBar,
                                "field 'mValmerioActionBar'"),
                        R.id.bank_info_activity_ValmerioActionBar,
                        "field 'mValmerioActionBar'",
                        ValmerioActionBar.class);

        activity.mLabelMandateTextView =
                Utils.castView(Utils.findRequiredView(view,
                                R.id.bank_info_activity_label_mandate_TextView,
                                "field 'mLabelMandateTextView'"),
                        R.id.bank_info_activity_label_mandate_TextView,
                        "field 'mLabelMandateTextView'",
                        TextView.class);

        // The edit-card and delete-mandate icons are only stored. Taps are handled on the
        // CardViews bound at the end.
        activity.mEditCardImageView =
                Utils.castView(Utils.findRequiredView(view,
                                R.id.bank_info_activity_edit_card_ImageView,
                                "field 'mEditCardImageView'"),
                        R.id.bank_info_activity_edit_card_ImageView,
                        "field 'mEditCardImageView'",
                        ImageView.class);

        activity.mLabelCardTextView =
                Utils.castView(Utils.findRequiredView(view,
                                R.id.bank_info_activity_label_card_TextView,
                                "field 'mLabelCardTextView'"),
                        R.id.bank_info_activity_label_card_TextView,
                        "field 'mLabelCardTextView'",
                        TextView.class);

        activity.mDeleteMandateImageView =
                Utils.castView(Utils.findRequiredView(view,
                                R.id.bank_info_activity_delete_mandate_ImageView,
                                "field 'mDeleteMandateImageView'"),
                        R.id.bank_info_activity_delete_mandate_ImageView,
                        "field 'mDeleteMandateImageView'",
                        ImageView.class);

        // This holds the RIB section whose visibility onCreate sets from the KYC status, so it
        // must be bound before that check runs.
        activity.mRibLinearLayout =
                Utils.castView(Utils.findRequiredView(view,
                                R.id.bank_info_activity_rib_LinearLayout,
                                "field 'mRibLinearLayout'"),
                        R.id.bank_info_activity_rib_LinearLayout,
                        "field 'mRibLinearLayout'",
                        LinearLayout.class);


        // The edit-card CardView receives the tap, not the ImageView bound above. It opens
        // AddNewBankInfoCardActivity through onClickOnEditCardButton.
        Utils.findRequiredView(view, R.id.bank_info_activity_edit_card_CardView,
                        "method 'onClickOnEditCardButton'").
                setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        activity.onClickOnEditCardButton(v);
                    }
                });

        // The edit-mandate CardView forwards to onClickOnDeleteRibButton. That handler starts
        // AddNewBankInfoRibActivity for result, but only once bankInfoResponse is non-null.
        Utils.findRequiredView(view, R.id.bank_info_activity_edit_mandate_CardView,
                        "method 'onClickOnDeleteRibButton'").
                setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        activity.onClickOnDeleteRibButton(v);
                    }
                });
    }

    /**
     * Every bound field stays in place, and nothing is released on unbind.
     */
    @Override
    public void unbind() {
    }
}

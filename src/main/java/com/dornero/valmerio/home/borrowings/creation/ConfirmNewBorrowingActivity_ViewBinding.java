/*
 * Connects ConfirmNewBorrowingActivity's bound fields to views found under source, and attaches
 * its three click listeners. Each lookup uses findRequiredView, which throws if the id is absent,
 * and castView, which throws if the view has another type. The quoted string names the field for
 * that error message. The publish button, accept text and read-more views are each looked up once
 * and used both for the field and for the listener.
 */
package com.dornero.valmerio.home.borrowings.creation;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.borrowings.utils.SmallBorrowingDetailsView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.views.LabelWithValueView;

import butterknife.internal.Utils;

public class ConfirmNewBorrowingActivity_ViewBinding implements Unbinder {
    /**
     * This must run after the activity's layout is set, since every view is found under source.
     */
    public ConfirmNewBorrowingActivity_ViewBinding(ConfirmNewBorrowingActivity target, View source) {
        target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.confirm_new_borrowing_activity_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.confirm_new_borrowing_activity_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        target.mSmallBorrowingDetailsView = Utils.castView(Utils.findRequiredView(source, R.id.confirm_new_borrowing_activity_SmallBorrowingDetailsView, "field 'mSmallBorrowingDetailsView'"), R.id.confirm_new_borrowing_activity_SmallBorrowingDetailsView, "field 'mSmallBorrowingDetailsView'", SmallBorrowingDetailsView.class);
        target.mDescriptionTextView = Utils.castView(Utils.findRequiredView(source, R.id.confirm_new_borrowing_activity_description_TextView, "field 'mDescriptionTextView'"), R.id.confirm_new_borrowing_activity_description_TextView, "field 'mDescriptionTextView'", TextView.class);
        target.mAmountLabelWithValueView = Utils.castView(Utils.findRequiredView(source, R.id.confirm_new_borrowing_activity_amount_LabelWithValueView, "field 'mAmountLabelWithValueView'"), R.id.confirm_new_borrowing_activity_amount_LabelWithValueView, "field 'mAmountLabelWithValueView'", LabelWithValueView.class);
        target.mValmerioComissionLabelWithValueView = Utils.castView(Utils.findRequiredView(source, R.id.confirm_new_borrowing_activity_valmerio_comission_LabelWithValueView, "field 'mValmerioComissionLabelWithValueView'"), R.id.confirm_new_borrowing_activity_valmerio_comission_LabelWithValueView, "field 'mValmerioComissionLabelWithValueView'", LabelWithValueView.class);
        target.mDonationLabelWithValueView = Utils.castView(Utils.findRequiredView(source, R.id.confirm_new_borrowing_activity_donation_LabelWithValueView, "field 'mDonationLabelWithValueView'"), R.id.confirm_new_borrowing_activity_donation_LabelWithValueView, "field 'mDonationLabelWithValueView'", LabelWithValueView.class);
        target.mTotalLabel1WithValueView = Utils.castView(Utils.findRequiredView(source, R.id.confirm_new_borrowing_activity_total_1_LabelWithValueView, "field 'mTotalLabel1WithValueView'"), R.id.confirm_new_borrowing_activity_total_1_LabelWithValueView, "field 'mTotalLabel1WithValueView'", LabelWithValueView.class);
        // The check box gets no listener here; onCreate sets the activity as its
        // OnCheckedChangeListener.
        target.mAcceptCheckBox = Utils.castView(Utils.findRequiredView(source, R.id.confirm_new_borrowing_activity_accept_borrowing_request_CheckBox, "field 'mAcceptCheckBox'"), R.id.confirm_new_borrowing_activity_accept_borrowing_request_CheckBox, "field 'mAcceptCheckBox'", CheckBox.class);
        View view;
        // The view variable is reused for three ids, so each field is cast from it before the next
        // lookup replaces it.
        view = Utils.findRequiredView(source, R.id.confirm_new_borrowing_activity_publish_Button, "field 'mPublishButton' and method 'onClickOnPublishButton'");
        target.mPublishButton = Utils.castView(view, R.id.confirm_new_borrowing_activity_publish_Button, "field 'mPublishButton'", Button.class);
        // The publish view's click reaches onClickOnPublishButton through this listener, together
        // with the clicked view.
        view.setOnClickListener(new ConfirmNewBorrowingActivity_PublishClickListener(target));
        view = Utils.findRequiredView(source, R.id.confirm_new_borrowing_activity_accept_borrowing_request_TextView, "field 'mAcceptTextView' and method 'onClickOnAcceptTextView'");
        target.mAcceptTextView = Utils.castView(view, R.id.confirm_new_borrowing_activity_accept_borrowing_request_TextView, "field 'mAcceptTextView'", TextView.class);
        // Clicking the accept text, not the check box, opens the contract through this listener.
        view.setOnClickListener(new ConfirmNewBorrowingActivity_AcceptClickListener(target));
        view = Utils.findRequiredView(source, R.id.confirm_new_borrowing_activity_read_more_TextView, "field 'mTvReadMore' and method 'onClickOnReadMoreTextView'");
        target.mTvReadMore = Utils.castView(view, R.id.confirm_new_borrowing_activity_read_more_TextView, "field 'mTvReadMore'", TextView.class);
        view.setOnClickListener(new ConfirmNewBorrowingActivity_ReadMoreClickListener(target));
        // mTvExplanation gets no listener; in this code only onClickOnReadMoreTextView changes its
        // text.
        target.mTvExplanation = Utils.castView(Utils.findRequiredView(source, R.id.confirm_new_borrowing_activity_small_info_TextView, "field 'mTvExplanation'"), R.id.confirm_new_borrowing_activity_small_info_TextView, "field 'mTvExplanation'", TextView.class);
    }

    /**
     * unbind does nothing, so the fields and listeners stay set after it is called.
     */
    @Override
    public void unbind() {
    }
}

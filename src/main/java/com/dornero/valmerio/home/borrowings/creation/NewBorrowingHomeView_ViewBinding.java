/*
 * Wires NewBorrowingHomeView to its inflated layout; ButterKnife.bind in the view's constructor
 * runs this constructor with the view as both target and source. Each required id is looked up in
 * the source tree, cast to its field's type and assigned, and click listeners route the Continue,
 * order-card and no-thanks buttons and two action bar views to the view's annotated methods. The
 * @OnClick annotations there carry no ids, so these listeners are what connects them.
 */
package com.dornero.valmerio.home.borrowings.creation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.lendings.ProfessionalSituationView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.payment.def.PaymentDefaultRegularizationView;
import com.dornero.valmerio.utils.ui.views.EditTextLabel;
import com.dornero.valmerio.utils.ui.views.EditTextSpinner;
import com.dornero.valmerio.utils.ui.views.SeekBarWithTitleAndLimits;

public class NewBorrowingHomeView_ViewBinding implements Unbinder {
  public NewBorrowingHomeView_ViewBinding(final NewBorrowingHomeView target, View source) {
    // findRequiredView fails with a message naming the field or method when an id is missing, and
    // castView fails when the view has another type, so layout changes must keep these ids and
    // types.
    target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.home_new_activity_new_borrowing_view_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.home_new_activity_new_borrowing_view_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
    target.mTitleEditText = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_new_borrowing_borrowing_title_EditTextLabel, "field 'mTitleEditText'"), R.id.home_activity_new_borrowing_borrowing_title_EditTextLabel, "field 'mTitleEditText'", EditTextLabel.class);
    target.mDurationSpinner = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_new_borrowing_borrowing_duration_EditTextSpinner, "field 'mDurationSpinner'"), R.id.home_activity_new_borrowing_borrowing_duration_EditTextSpinner, "field 'mDurationSpinner'", EditTextSpinner.class);
    target.mAmountSeekBar = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_new_borrowing_borrowing_amount_SeekBar, "field 'mAmountSeekBar'"), R.id.home_activity_new_borrowing_borrowing_amount_SeekBar, "field 'mAmountSeekBar'", SeekBarWithTitleAndLimits.class);
    target.mDonationSeekBar = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_new_borrowing_borrowing_donation_SeekBar, "field 'mDonationSeekBar'"), R.id.home_activity_new_borrowing_borrowing_donation_SeekBar, "field 'mDonationSeekBar'", SeekBarWithTitleAndLimits.class);
    target.mDescriptionEditText = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_new_borrowing_borrowing_description_EditTextLabel, "field 'mDescriptionEditText'"), R.id.home_activity_new_borrowing_borrowing_description_EditTextLabel, "field 'mDescriptionEditText'", EditTextLabel.class);
    // The view variable is reused so a button found once gets both its field and its click
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.home_activity_new_borrowing_continue_Button, "field 'mContinueButton' and method 'onClickOnContinueButton'");
    target.mContinueButton = Utils.castView(view, R.id.home_activity_new_borrowing_continue_Button, "field 'mContinueButton'", Button.class);
    // Continue clicks go to onClickOnContinueButton, which validates the form and builds the
    // borrowing request.
    view.setOnClickListener(new ContinueClickListener(target));
    // The placeholder field shares its id with view state 4 registered in the view's constructor.
    target.mNoCardPlaceHolderView = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_new_borrowing_view_no_card_placeholder_view, "field 'mNoCardPlaceHolderView'"), R.id.home_activity_new_borrowing_view_no_card_placeholder_view, "field 'mNoCardPlaceHolderView'", ViewGroup.class);
    target.mExplanationTextView = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_new_borrowing_view_cannot_create_borrowing_view_explanation_TextView, "field 'mExplanationTextView'"), R.id.home_activity_new_borrowing_view_cannot_create_borrowing_view_explanation_TextView, "field 'mExplanationTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_activity_new_borrowing_view_cannot_create_borrowing_view_order_my_card_Button, "field 'mOrderMyCardButton' and method 'onClickOnOrderCardButton'");
    target.mOrderMyCardButton = Utils.castView(view, R.id.home_activity_new_borrowing_view_cannot_create_borrowing_view_order_my_card_Button, "field 'mOrderMyCardButton'", Button.class);
    // Order-card clicks reach onClickOnOrderCardButton, which does nothing until a card listener
    // is set.
    view.setOnClickListener(new OrderCardClickListener(target));
    target.mProfessionalSituationView = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_new_borrowing_view_ProfessionalSituationView, "field 'mProfessionalSituationView'"), R.id.home_activity_new_borrowing_view_ProfessionalSituationView, "field 'mProfessionalSituationView'", ProfessionalSituationView.class);
    view = Utils.findRequiredView(source, R.id.home_activity_new_borrowing_view_cannot_create_borrowing_view_no_thanks_Button, "field 'mNoThanksButton' and method 'onClickOnNoThanksButton'");
    target.mNoThanksButton = Utils.castView(view, R.id.home_activity_new_borrowing_view_cannot_create_borrowing_view_no_thanks_Button, "field 'mNoThanksButton'", Button.class);
    // No-thanks clicks branch on the user's KYC status in onClickOnNoThanksButton.
    view.setOnClickListener(new NoThanksClickListener(target));
    target.mPaymentDefaultRegularizationView = Utils.castView(Utils.findRequiredView(source, R.id.home_activity_new_borrowing_view_PaymentDefaultRegularizationView, "field 'mPaymentDefaultRegularizationView'"), R.id.home_activity_new_borrowing_view_PaymentDefaultRegularizationView, "field 'mPaymentDefaultRegularizationView'", PaymentDefaultRegularizationView.class);
    // These two ids belong to views inside the action bar, found through the same source tree;
    // they get listeners but no fields.
    view = Utils.findRequiredView(source, R.id.valmerio_action_bar_view_start_ImageView, "method 'onProfileClicked'");
    view.setOnClickListener(new ProfileClickListener(target));
    // The end text opens my borrowings; BorrowingHomeCallback hides it in the payment-default
    // state.
    view = Utils.findRequiredView(source, R.id.valmerio_action_bar_view_end_TextView, "method 'onClickOnMyBorrowings'");
    view.setOnClickListener(new MyBorrowingsClickListener(target));
  }

  /**
   * Nothing is cleared: fields and listeners keep their references after unbind.
   */
  @Override
  public void unbind() {
  }
}

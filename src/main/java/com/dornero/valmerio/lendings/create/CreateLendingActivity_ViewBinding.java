/*
 * Binds the lending form's views by id into the activity's fields and attaches debounced click
 * listeners for the two refund type buttons and the validate button.
 */
package com.dornero.valmerio.lendings.create;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.borrowings.ui.BorrowingDetailsSmallView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.views.EditTextSpinner;

import butterknife.internal.Utils;

public class CreateLendingActivity_ViewBinding implements Unbinder {
  @Override
  public void unbind() {

  }

  /**
   * findRequiredView throws if a listed id is absent from the layout, so each of these views must
   * exist in the activity's layout for binding to succeed.
   */
  public CreateLendingActivity_ViewBinding(CreateLendingActivity target, View source) {
    target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.create_lending_activity_ValmerioActionBar, "field 'mValmerioActionBar'"), R.id.create_lending_activity_ValmerioActionBar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
    target.mBorrowingDetailsSmallView = Utils.castView(Utils.findRequiredView(source, R.id.create_lending_activity_BorrowingDetailsSmallView, "field 'mBorrowingDetailsSmallView'"), R.id.create_lending_activity_BorrowingDetailsSmallView, "field 'mBorrowingDetailsSmallView'", BorrowingDetailsSmallView.class);
    target.mAmountEditTextSpinner = Utils.castView(Utils.findRequiredView(source, R.id.create_lending_activity_amount_EditTextSpinner, "field 'mAmountEditTextSpinner'"), R.id.create_lending_activity_amount_EditTextSpinner, "field 'mAmountEditTextSpinner'", EditTextSpinner.class);
    View view;
    // The refund buttons are each stored in a field and given a listener, because the activity
    // both restyles them and reads the monthly button's tag when validating.
    view = Utils.findRequiredView(source, R.id.create_lending_activity_refund_monthly_TextView, "field 'mMonthlyTextView' and method 'onClickOnRefundMonthlyTextView'");
    target.mMonthlyTextView = Utils.castView(view, R.id.create_lending_activity_refund_monthly_TextView, "field 'mMonthlyTextView'", TextView.class);
    view.setOnClickListener(new MonthlyClickListener(target));
    view = Utils.findRequiredView(source, R.id.create_lending_activity_refund_long_term_TextView, "field 'mLongTermTextView' and method 'onClickOnRefundLongTermTextView'");
    target.mLongTermTextView = Utils.castView(view, R.id.create_lending_activity_refund_long_term_TextView, "field 'mLongTermTextView'", TextView.class);
    view.setOnClickListener(new LongTermClickListener(target));
    target.mMessageEditText = Utils.castView(Utils.findRequiredView(source, R.id.create_lending_activity_message_EditText, "field 'mMessageEditText'"), R.id.create_lending_activity_message_EditText, "field 'mMessageEditText'", EditText.class);
    target.mRefundLayout = Utils.castView(Utils.findRequiredView(source, R.id.create_lending_activity_refund_type_Layout, "field 'mRefundLayout'"), R.id.create_lending_activity_refund_type_Layout, "field 'mRefundLayout'", LinearLayout.class);
    // The validate button gets only a listener and no field, since the activity never touches that
    // view directly.
    view = Utils.findRequiredView(source, R.id.create_lending_activity_validate_Button, "method 'onClickOnValidateButton'");
    view.setOnClickListener(new ValidateClickListener(target));
  }
}

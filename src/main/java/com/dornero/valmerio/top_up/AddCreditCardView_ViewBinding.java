package com.dornero.valmerio.top_up;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.EditTextLabel;

/**
 * Binds AddCreditCardView's six fields by id from source: name and card number as EditTextLabel,
 * month, year and CVV as EditText, and the error message as TextView. Each lookup pairs
 * findRequiredView with castView, so a missing id or a view of another type fails with the quoted
 * field name.
 */
public class AddCreditCardView_ViewBinding implements Unbinder {
  /**
   * Reached from ButterKnife.bind in AddCreditCardView's constructor. That call comes before any
   * watcher is added, and those watchers dereference the fields set here.
   */
  public AddCreditCardView_ViewBinding(AddCreditCardView target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.add_credit_card_view_name_EditTextLabel, "field 'mName'");
    target.mName = Utils.castView(view, R.id.add_credit_card_view_name_EditTextLabel, "field 'mName'", EditTextLabel.class
    );
    view = Utils.findRequiredView(source, R.id.add_credit_card_view_card_numbers_EditTextLabel, "field 'mCreditCardNumbers'");
    target.mCreditCardNumbers = Utils.castView(view, R.id.add_credit_card_view_card_numbers_EditTextLabel, "field 'mCreditCardNumbers'", EditTextLabel.class
    );
    view = Utils.findRequiredView(source, R.id.add_credit_card_view_expire_month_EditText, "field 'mExpireMonthEditText'");
    target.mExpireMonthEditText = Utils.castView(view, R.id.add_credit_card_view_expire_month_EditText, "field 'mExpireMonthEditText'", EditText.class
    );
    view = Utils.findRequiredView(source, R.id.add_credit_card_view_expire_year_EditText, "field 'mExpireYearEditText'");
    target.mExpireYearEditText = Utils.castView(view, R.id.add_credit_card_view_expire_year_EditText, "field 'mExpireYearEditText'", EditText.class
    );
    view = Utils.findRequiredView(source, R.id.add_credit_card_view_cvv_EditText, "field 'mCvvEditText'");
    target.mCvvEditText = Utils.castView(view, R.id.add_credit_card_view_cvv_EditText, "field 'mCvvEditText'", EditText.class
    );
    view = Utils.findRequiredView(source, R.id.add_credit_card_view_error_TextView, "field 'mErrorTextView'");
    target.mErrorTextView = Utils.castView(view, R.id.add_credit_card_view_error_TextView, "field 'mErrorTextView'", TextView.class
    );
  }

  @Override
  public void unbind() {
  }
}

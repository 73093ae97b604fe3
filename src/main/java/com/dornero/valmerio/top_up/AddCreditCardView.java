/*
 * Provides a card-entry form with name, card number, expiry month and year, and CVV. Every field
 * edit runs afterTextChanged, which clears any error text and reports isValid() to the listener.
 * The number, month, year and CVV watchers also move focus forward once their field is full,
 * ending by hiding the keyboard. isValid demands a name, a 16-digit number, a 3-digit CVV and a
 * non-null getExpirationDate().
 */
package com.dornero.valmerio.top_up;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.views.EditTextLabel;

import formatting.CardNumberFormatter;
import app.util.ActivityNavigator;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class AddCreditCardView extends LinearLayout implements TextWatcher {

    /**
     * Called after every edit with the current result, even when validity has not changed since
     * the last call.
     */
    public interface CreditCardChangeListener {
        void onValidityChanged(boolean isValid);
    }

    //region Views
    @BindView(R.id.add_credit_card_view_expire_year_EditText)
    EditText mExpireYearEditText;
    @BindView(R.id.add_credit_card_view_expire_month_EditText)
    EditText mExpireMonthEditText;
    @BindView(R.id.add_credit_card_view_cvv_EditText)
    EditText mCvvEditText;
    @BindView(R.id.add_credit_card_view_card_numbers_EditTextLabel)
    EditTextLabel mCreditCardNumbers;
    @BindView(R.id.add_credit_card_view_name_EditTextLabel)
    EditTextLabel mName;
    @BindView(R.id.add_credit_card_view_error_TextView)
    TextView mErrorTextView;
    //end-region

    public CreditCardChangeListener listener;

    //region Constructor
    public AddCreditCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflates the layout into this view and binds the fields; every later line in the
        // constructor dereferences those fields.
        inflate(getContext(), R.layout.add_credit_card_view, this);
        ButterKnife.bind(this, this);

        mName.setLabel(R.string.add_credit_card_view_owner_name);
        mCreditCardNumbers.setLabel(R.string.add_credit_card_view_card_numbers);
        mCreditCardNumbers.setTextInputType(4);
        mCreditCardNumbers.setTextMaxLength(19);

        mName.addTextWatcher(this);
        // Compares against getCardNumbers, which strips spaces, so focus jumps to the month once
        // 16 digits are present, whatever spacing the formatter adds.
        mCreditCardNumbers.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AddCreditCardView.this.afterTextChanged(editable);
                if (getCardNumbers().length() == 16) {
                    mExpireMonthEditText.requestFocus();
                }
            }
        });
        mCreditCardNumbers.addTextWatcher(new CardNumberFormatter());
        mExpireMonthEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AddCreditCardView.this.afterTextChanged(editable);
                // Two characters in the month move focus to the year; four in the year move it to
                // the CVV.
                if (editable.length() == 2) {
                    mExpireYearEditText.requestFocus();
                }
            }
        });
        mExpireYearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AddCreditCardView.this.afterTextChanged(editable);
                if (editable.length() == 4) {
                    mCvvEditText.requestFocus();
                }
            }
        });
        mCvvEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                AddCreditCardView.this.afterTextChanged(editable);
                if (editable.length() == 3) {
                    // The cast requires the view to live in an Activity context; any other Context
                    // throws ClassCastException.
                    ActivityNavigator.hideKeyboard((Activity) AddCreditCardView.this.getContext());
                }
            }
        });

        mName.setHint(R.string.add_credit_card_view_card_hint_name);
        mCreditCardNumbers.setHint(R.string.add_credit_card_view_card_hint_card_numbers);
        mExpireMonthEditText.setHint(R.string.add_credit_card_view_card_hint_month);
        mExpireYearEditText.setHint(R.string.add_credit_card_view_card_hint_year);
        mCvvEditText.setHint(R.string.add_credit_card_view_card_hint_cvv);
    }
    //end-region

    //region Public
    public void setAddCreditCardViewListener(CreditCardChangeListener listener) {
        this.listener = listener;
    }

    public String getName() {
        return mName.getText();
    }

    public String getCardNumbers() {
        // Removes the formatter's spaces: "1234 5678 9012 3456" becomes "1234567890123456", length
        // 16.
        return mCreditCardNumbers.getText().replace(" ", "");
    }

    public String getCvv() {
        return mCvvEditText.getText().toString();
    }

    public String getMonth() {
        return mExpireMonthEditText.getText().toString();
    }

    public String getYear() {
        return mExpireYearEditText.getText().toString();
    }

    public Calendar getExpirationDate() {
        // Returns null for empty or non-digit month or year text before parsing, so
        // Integer.valueOf only ever sees digit strings.
        if (TextUtils.isEmpty(mExpireMonthEditText.getText())
                || TextUtils.isEmpty(mExpireYearEditText.getText())
                || !TextUtils.isDigitsOnly(mExpireMonthEditText.getText())
                || !TextUtils.isDigitsOnly(mExpireYearEditText.getText())) {
            return null;
        }
        int expireMonth = Integer.valueOf(mExpireMonthEditText.getText().toString());
        int expireYear = Integer.valueOf(mExpireYearEditText.getText().toString());
        if (expireMonth < 0 || expireMonth > 13) {
            return null;
        }
        Calendar now = Calendar.getInstance();
        // The year is compared with the full calendar year, so a two-digit "27" counts as earlier
        // than the current year and is rejected.
        if (expireYear < now.get(Calendar.YEAR)) {
            return null;
        }
        // Calendar.MONTH is zero-based, hence the +1. If it is June (index 5), an entered month of
        // 5 in the current year is rejected and 6 is accepted.
        if (expireYear == now.get(Calendar.YEAR) && expireMonth < now.get(Calendar.MONTH) + 1) {
            return null;
        }
        // Day 0 rolls back into the previous zero-based month, giving the last day of the entered
        // month: (2027, 3, 0) means April 0, which is March 31, 2027.
        return new GregorianCalendar(expireYear, expireMonth, 0);
    }

    public void setName(String name) {
        mName.setText(name);
    }

    public void setCardNumbers(String cardNumbers) {
        // setText on the fields fires their watchers, so programmatic filling also notifies the
        // listener and can move focus.
        mCreditCardNumbers.setText(cardNumbers);
    }

    public void setMonth(String month) {
        mExpireMonthEditText.setText(month);
    }

    public void setYear(String year) {
        mExpireYearEditText.setText(year);
    }

    public void setError(int stringRes) {
        // The message lasts only until the next edit, since afterTextChanged clears it.
        mErrorTextView.setText(stringRes);
    }

    public boolean isValid() {
        String name = getName();
        String cardNumbers = getCardNumbers();
        String cvv = getCvv();
        if (TextUtils.isEmpty(name)
                || TextUtils.isEmpty(cardNumbers)
                || !TextUtils.isDigitsOnly(cardNumbers)
                || cardNumbers.length() != 16
                || TextUtils.isEmpty(cvv)
                || !TextUtils.isDigitsOnly(cvv)
                || cvv.length() != 3
                || getExpirationDate() == null) {
            return false;
        }
        return true;
    }
    //end-region

    //region Implements TextWatcher
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clears the error only when some text is shown, skipping a needless setText on every
        // keystroke.
        if (mErrorTextView.length() > 0) {
            mErrorTextView.setText("");
        }
        if (this.listener != null) {
            this.listener.onValidityChanged(isValid());
        }
    }
    //end-region
}

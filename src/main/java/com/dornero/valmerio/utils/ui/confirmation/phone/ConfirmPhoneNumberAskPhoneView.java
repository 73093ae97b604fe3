/*
 * Inflates its layout into itself, loads the prefix list from resources, sorts it with
 * PrefixComparator and fills the spinner with DEFAULT_PREFIX preselected. The activity then sets
 * title, description and any given number, which setPhoneNumber splits into prefix and local part.
 * The validate button gets a ValidateClickListener holding this view, and submitPhoneNumber
 * normalises the typed digits, then either shows an error or passes prefix plus number to the
 * activity.
 */
package com.dornero.valmerio.utils.ui.confirmation.phone;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.views.EditTextSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.phone.verification.PrefixComparator;
import app.phone.verification.ValidateClickListener;

/**
 * First screen of the phone confirmation: a country prefix and the number; validating hands the
 * full number ("+33612345678") to the activity, which sends the SMS code.
 */
public class ConfirmPhoneNumberAskPhoneView extends FrameLayout {

    /**
     * Prefix chosen when the number has none.
     */
    public static final String DEFAULT_PREFIX = "+33";

    public final ConfirmPhoneNumberActivity activity;
    public final ValmerioActionBar mValmerioActionBar;
    public final TextView mHeaderDescriptionTextView;
    public final EditTextSpinner mPrefixEditTextSpinner;
    public final EditText mPhoneEditText;
    public final TextView mErrorTextView;
    public final List<String> prefixes;

    public ConfirmPhoneNumberAskPhoneView(ConfirmPhoneNumberActivity activity) {
        super(activity);
        this.activity = activity;
        // attachToRoot true puts the layout's views inside this FrameLayout, so the findViewById
        // calls below search this view.
        LayoutInflater.from(activity).inflate(R.layout.confirm_phone_number_ask_phone_view, this, true);
        mValmerioActionBar = findViewById(R.id.top_bar);
        mHeaderDescriptionTextView = findViewById(R.id.confirm_phone_number_ask_phone_header_description_TextView);
        mPrefixEditTextSpinner = findViewById(R.id.confirm_phone_number_ask_phone_prefix_EditTextSpinner);
        mPhoneEditText = findViewById(R.id.confirm_phone_number_ask_phone_number_EditText);
        mErrorTextView = findViewById(R.id.confirm_phone_number_ask_phone_error_TextView);
        findViewById(R.id.confirm_phone_number_ask_phone_validate_Button).setOnClickListener(new ValidateClickListener(this));

        // prefixes is kept for the prefix guess in setPhoneNumber; the spinner gets a copy in the
        // same sorted order.
        prefixes = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.phone_number_prefixes)));
        Collections.sort(prefixes, new PrefixComparator());
        mPrefixEditTextSpinner.setItems(new ArrayList<CharSequence>(prefixes));
        mPrefixEditTextSpinner.setItem(DEFAULT_PREFIX);
    }

    public void setActionBarTitle(String title) {
        mValmerioActionBar.setTitle(title);
    }

    public void setActionBarOnClickListener(OnClickListener onClickListener) {
        mValmerioActionBar.setOnClickListenerOnStartImage(onClickListener);
    }

    public void setHeaderDescription(String headerDescription) {
        mHeaderDescriptionTextView.setText(headerDescription);
        // Null or empty text hides the row without leaving blank space.
        mHeaderDescriptionTextView.setVisibility(TextUtils.isEmpty(headerDescription) ? GONE : VISIBLE);
    }

    /**
     * Shows a number given with its prefix; a given number that is locked can't be changed.
     */
    public void setPhoneNumber(String prefix, String phoneNumber, boolean locked) {
        // Without a number the field is left as it is and only the prefix is applied.
        if (!TextUtils.isEmpty(phoneNumber)) {
            String number = phoneNumber;
            // With no prefix given, the longest known prefix the number starts with wins: for
            // "+35112345" with prefixes "+35" and "+351", "+351" is kept because it is longer.
            if (TextUtils.isEmpty(prefix)) {
                for (String knownPrefix : prefixes) {
                    if (number.startsWith(knownPrefix) && (prefix == null || knownPrefix.length() > prefix.length())) {
                        prefix = knownPrefix;
                    }
                }
            }
            // Strips the prefix from a number that carries it, so "+33612345678" with "+33" shows
            // "612345678"; a number without it is shown whole.
            if (!TextUtils.isEmpty(prefix) && number.startsWith(prefix)) {
                number = number.substring(prefix.length());
            }
            mPhoneEditText.setText(number);
        }
        // Without a prefix the spinner keeps its current choice, DEFAULT_PREFIX at first.
        if (!TextUtils.isEmpty(prefix)) {
            mPrefixEditTextSpinner.setItem(prefix);
        }
        // Locking needs a given number: locked with an empty number leaves both fields editable.
        boolean lockedNumber = locked && !TextUtils.isEmpty(phoneNumber);
        mPhoneEditText.setEnabled(!lockedNumber);
        mPrefixEditTextSpinner.setEnabled(!lockedNumber);
    }

    /**
     * Checks the number (6 to 15 digits, a leading 0 dropped) and hands it to the activity with
     * its prefix.
     */
    public void submitPhoneNumber() {
        // Spaces go first, so "06 12 34 56 78" becomes "0612345678", then "612345678" (9 digits)
        // once the 0 is dropped.
        String number = mPhoneEditText.getText().toString().replace(" ", "");
        // Only one leading zero is dropped.
        if (number.startsWith("0")) {
            number = number.substring(1);
        }
        CharSequence prefix = mPrefixEditTextSpinner.getSelectedItem();
        if (prefix == null) {
            prefix = DEFAULT_PREFIX;
        }
        // Length is counted after the 0 is dropped; isDigitsOnly rejects "+" or letters, so a
        // number typed with its own prefix fails, and an empty field fails on length.
        if (number.length() < 6 || number.length() > 15 || !TextUtils.isDigitsOnly(number)) {
            mErrorTextView.setText(R.string.confirm_phone_number_ask_phone_invalid_number);
            mErrorTextView.setVisibility(VISIBLE);
            return;
        }
        // INVISIBLE keeps the error's space, so the layout doesn't move.
        mErrorTextView.setVisibility(INVISIBLE);
        // Example: "+33" and "612345678" give "+33612345678".
        activity.onPhoneNumberSubmitted(prefix + number);
    }
}

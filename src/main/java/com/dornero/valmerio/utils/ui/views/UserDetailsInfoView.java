/*
 * Displays and edits a user's profile form: text fields, three pick lists, a birthday picker, two
 * gender selectors, and three entries with edit icons (address, email and phone) that open other
 * screens. Each edit, pick or returned screen result updates the views or the stored address
 * parts, then re-runs isFormValid and reports the result to one OnInfoChangedListener. Enter keys
 * and picks move focus along a chain kept in view tags, which ends on the address entry. The host
 * activity must forward its results to onActivityResult. populateFromUserInfo fills the form, and
 * buildUpdateRequest reads it back, mapping country names to ISO codes.
 */
package com.dornero.valmerio.utils.ui.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserRequest;
import com.dornero.valmerio.kyc.utils.KycStatus;
import com.dornero.valmerio.user_menu.email.ChangeEmailActivity;
import com.dornero.valmerio.utils.ui.address.AddressPickerActivity;
import com.dornero.valmerio.utils.ui.confirmation.phone.ConfirmPhoneNumberActivity;

import app.imageload.CountryInfo;
import app.session.UserState;
import app.util.ActivityNavigator;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Component to display and edit the user's personal information.
 */
public class UserDetailsInfoView extends FrameLayout implements TextWatcher, EditTextSpinner.OnItemSelectedListener, DatePickerDialog.OnDateSetListener, View.OnKeyListener {

    /** Listens for changes in the form. */
    public interface OnInfoChangedListener {
        /**
         * Receives the current isFormValid result after every change this view tracks, so it can
         * fire many times in a row with the same value.
         */
        void onValidityChanged(boolean isFormValid);
    }
    /**
     * Single listener, null until setUserDetailsInfoViewListener is called; every notification
     * site checks for null first.
     */
    public OnInfoChangedListener mListener;

    /**
     * Bound by ButterKnife in the constructor, so these stay null until bind runs and must not be
     * touched before it.
     */
    @BindView(R.id.user_details_info_view_last_name_EditTextLabel) EditTextLabel mLastNameEditTextLabel;
    @BindView(R.id.user_details_info_view_first_name_EditTextLabel) EditTextLabel mFirstNameEditTextLabel;
    @BindView(R.id.user_details_info_view_birthday_EditText) EditText mBirthdayEditText;
    @BindView(R.id.user_details_info_view_birth_country_EditTextSpinner) EditTextSpinner mBirthCountryEditTextSpinner;
    @BindView(R.id.user_details_info_view_birth_city_EditTextLabel) EditTextLabel mBirthCityEditTextLabel;

    @BindView(R.id.user_details_info_view_nationality_EditTextSpinner) EditTextSpinner mNationalityEditTextSpinner;
    @BindView(R.id.user_details_info_view_jobs_Spinner) EditTextSpinner mJobsSpinner;

    /**
     * Address, email and phone show values returned by other screens; the address parts themselves
     * are kept in the postal fields below, not in this view.
     */
    @BindView(R.id.user_details_info_view_address_TextViewLabelWithEndIcon) EditTextLabel mAddressTextViewLabelWithEndIcon;
    @BindView(R.id.user_details_info_view_email_TextViewLabelWithEndIcon) EditTextLabel mEmailTextViewLabelWithEndIcon;
    @BindView(R.id.user_details_info_view_phone_TextViewLabelWithEndIcon) EditTextLabel mPhoneTextViewLabelWithEndIcon;

    @BindView(R.id.user_details_info_view_gender_Layout) LinearLayout mGenderLayout;
    @BindView(R.id.user_details_info_view_gender_man_textview) SelectorView mManSelectorView;
    @BindView(R.id.user_details_info_view_gender_woman_textview) SelectorView mWomanSelectorView;

    /** Birthday of the user. */
    public Calendar mBirthDate = null;
    /** Gender of the user. */
    public int mSelectedGenderId = -1;
    /** Address information of the user. */
    public String mAddressInformationText = null;
    /**
     * Address parts filled by populateFromUserInfo or the address picker result; isFormValid
     * requires the address, code, city and country to be non-empty.
     */
    public String mPostalAddress, mPostalCode, mPostalCity, mPostalCountry;
    /**
     * Apartment, floor and house values are passed through unchanged to the picker and the update
     * request.
     */
    public String mApartmentNumber,  mFloor,  mHouseNumber;

    /**
     * Untyped list of CountryInfo entries (getCurrencyNames casts each item), shared by both
     * country pick lists and by the name to ISO code lookups.
     */
    public ArrayList currencies;

    /** Standard constructor. */
    public UserDetailsInfoView(Context context, AttributeSet attrs) {
        // The layout must be inflated into this frame before ButterKnife.bind can find the child
        // views.
        super(context, attrs);
        // Inflate the content
        View.inflate(getContext(), R.layout.user_details_info_view, this);
        // Obtain views by parsing the layout
        ButterKnife.bind(this, this);
        // Must be loaded before the pick lists below call getCurrencyNames, which iterates this
        // list.
        currencies = ActivityNavigator.getCountries();

        // Initialize the firstname views
        mFirstNameEditTextLabel.setLabel(R.string.common_generic_first_name);
        // This view is the watcher for the first name, last name and birth city, so any typing
        // there re-validates the form.
        mFirstNameEditTextLabel.addTextWatcher(this);
        mFirstNameEditTextLabel.setOnKeyListener(this);
        // The next_focusable_view tags form the Enter and pick chain: last name, first name,
        // birthday, birth country, birth city, nationality, jobs. Jobs has no tag, so
        // moveFocusToNext moves from it to the address entry.
        mFirstNameEditTextLabel.setTag(R.id.next_focusable_view, mBirthdayEditText);

        // Initialize the lastname views
        mLastNameEditTextLabel.setLabel(R.string.common_generic_last_name);
        mLastNameEditTextLabel.addTextWatcher(this);
        mLastNameEditTextLabel.setOnKeyListener(this);
        mLastNameEditTextLabel.setTag(R.id.next_focusable_view, mFirstNameEditTextLabel);

        // Initialize the birthday views
        mBirthdayEditText.setTag(R.id.next_focusable_view, mBirthCountryEditTextSpinner);

        // Initialize the birth country views
        mBirthCountryEditTextSpinner.setOnEditTextSpinnerListener(this);
        // Birth country and nationality share the same name list, so a selected name can be mapped
        // back to an ISO code with findByName.
        mBirthCountryEditTextSpinner.setItems(getCurrencyNames());
        mBirthCountryEditTextSpinner.setTitle(R.string.common_generic_birth_country);
        mBirthCountryEditTextSpinner.setPlaceholder(R.string.common_generic_select_job_placeholder);
        mBirthCountryEditTextSpinner.setTag(R.id.next_focusable_view, mBirthCityEditTextLabel);

        // Initialize the birth city views
        mBirthCityEditTextLabel.setLabel(R.string.common_generic_birth_city);
        mBirthCityEditTextLabel.addTextWatcher(this);
        mBirthCityEditTextLabel.setOnKeyListener(this);
        mBirthCityEditTextLabel.setTag(R.id.next_focusable_view, mNationalityEditTextSpinner);

        // Initialize the nationality views
        mNationalityEditTextSpinner.setOnEditTextSpinnerListener(this);
        mNationalityEditTextSpinner.setItems(getCurrencyNames());
        mNationalityEditTextSpinner.setTitle(R.string.common_generic_nationality);
        mNationalityEditTextSpinner.setPlaceholder(R.string.common_generic_select_job_placeholder);
        mNationalityEditTextSpinner.setTag(R.id.next_focusable_view, mJobsSpinner);

        // Initialize the jobs views
        mJobsSpinner.setOnEditTextSpinnerListener(this);
        // Job names come straight from a string array resource, and the chosen string is sent as
        // the job position as is.
        mJobsSpinner.setItems(getResources().getStringArray(R.array.job_activities));
        mJobsSpinner.setPlaceholder(R.string.common_generic_select_job_placeholder);
        mJobsSpinner.setTitle(R.string.common_generic_job);

        // Initialize the address views
        mAddressTextViewLabelWithEndIcon.setLabel(R.string.common_generic_address);
        mAddressTextViewLabelWithEndIcon.setEndDrawable(R.drawable.ic_edit_grey);
        mAddressTextViewLabelWithEndIcon.setOnKeyListener(this);

        // Initialize the email views
        mEmailTextViewLabelWithEndIcon.setLabel(R.string.common_generic_email);
        mEmailTextViewLabelWithEndIcon.setEndDrawable(R.drawable.ic_edit_grey);
        mEmailTextViewLabelWithEndIcon.setOnKeyListener(this);
        // Email and phone are not focusable, so focus moves along the chain skip them; they change
        // only through their click handlers.
        mEmailTextViewLabelWithEndIcon.setFocusable(false);

        // Initialize the phone views
        mPhoneTextViewLabelWithEndIcon.setLabel(R.string.common_generic_phone);
        mPhoneTextViewLabelWithEndIcon.setEndDrawable(R.drawable.ic_edit_grey);
        mPhoneTextViewLabelWithEndIcon.setOnKeyListener(this);
        mPhoneTextViewLabelWithEndIcon.setFocusable(false);

        // Not pressed by default
        mManSelectorView.setSelected(false);
        mWomanSelectorView.setSelected(false);
        mManSelectorView.setText(getContext().getResources().getString(R.string.signup_activity_step_personal_information_gender_man));
        mWomanSelectorView.setText(getContext().getResources().getString(R.string.signup_activity_step_personal_information_gender_woman));
        // With a null user nothing is filled; the call only notifies a listener, and none is set
        // yet during construction.
        populateFromUserInfo(null);
    }

    //region CALLBACKS
    //region ACTIONS
    /**
     * Shows the birthday date picker.
     */
    @OnClick
    public void onClickOnBirthdayEditText() {
        // Show the dialog picker with correct date already set
        final Calendar c = Calendar.getInstance();
        // Set to 18 years before the current date
        c.setTime(new Date(System.currentTimeMillis() - 568025136000L));

        // Create the datepicker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                getContext(),
                UserDetailsInfoView.this,
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
        );
        // Set the max date to 18 years before the current day
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 568025136000L);
        // The picker opens on the same cut-off date as its maximum, 568025136000 ms, which is
        // 6574.365 days, or 18 years of 365.2425 days. The limit is a fixed instant in time, not a
        // calendar date, and onDateSet checks it again.
        datePickerDialog.show();
    }

    /**
     * Selects the man gender.
     */
    @OnClick
    public void onClickOnmManSelectorView(SelectorView selectorView) {
        // Update the selector states
        mManSelectorView.setSelected(true);
        // Both selectors are set explicitly so only one shows as selected.
        mWomanSelectorView.setSelected(false);

        // The stored id is the clicked view's id, so it equals the man selector's id;
        // buildUpdateRequest compares it only against the woman id.
        mSelectedGenderId = selectorView.getId();
        // Notify the listener of the new validity.
        if (mListener != null) {
            mListener.onValidityChanged(isFormValid());
        }
    }

    /**
     * Same as the man handler with the states swapped; also called by populateFromUserInfo when
     * the gender is "f".
     */
    @OnClick
    public void onClickOnmWomanSelectorView(SelectorView selectorView) {
        // Update the selector states
        mWomanSelectorView.setSelected(true);
        mManSelectorView.setSelected(false);

        mSelectedGenderId = selectorView.getId();
        if (mListener != null) {
            mListener.onValidityChanged(isFormValid());
        }
    }

    @OnClick
    public void onClickOnEmail() {
        // Get the associated activity
        Activity activity = (Activity) getContext();
        int MY_REQUEST_CODE = ChangeEmailActivity.NONE;
        // Start the email change page
        Intent intent = new Intent(activity, ChangeEmailActivity.class);
        int REQUEST_CODE_EMAIL_ACTIVITY = 5869;
        // The cast needs this view to be hosted directly by an Activity context. Code 5869 is the
        // one onActivityResult matches to read returnedEmailExtra.
        activity.startActivityForResult(intent, REQUEST_CODE_EMAIL_ACTIVITY);
    }

    /**
     * Opens the phone confirmation screen unless the phone is locked.
     */
    @OnClick
    public void onClickOnPhone() {
        //Check KYC is validated and phone number set
        if(UserState.getInstance().userStatus.getKycStatus().equals(KycStatus.VALIDATED.getApiStatus()) && UserState.getInstance().userInfo.getPhone() != null && !UserState.getInstance().userInfo.getPhone().equals("")) {
            // Locked case: KYC status equals the validated API status and a non-empty phone
            // exists. The OK button's listener does nothing, so the dialog just closes and no
            // screen opens.
            new AlertDialog.Builder(getContext()).setTitle("Champ non modifiable").setMessage("Pour des raisons de sécurité, vous devez contacter le support Acme (support@acme.example) pour effectuer cette opération.").setPositiveButton(android.R.string.ok, new NoOpOnClickListener())
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
        } else {
            // Uses request code 989, which onActivityResult handles by reading
            // returnedPhoneNumberExtra.
            ConfirmPhoneNumberActivity.startForResult((Activity) getContext(), 989, "", "",
                    getContext().getString(R.string.common_generic_verification),
                    getContext().getString(R.string.new_transfer_activity_verify_phone_text), true, true);
        }
    }

    /**
     * Sends the current address parts to the picker and expects them back under the same extra
     * keys.
     */
    @OnClick
    public void onClickOnAddress() {
        Activity activity = (Activity) getContext();
        String addressInformationText = this.mAddressInformationText;
        int REQUEST_CODE_ADDRESS_ACTIVITY = 5871;
        String addressExtra = this.mPostalAddress;
        String zipCodeExtra = this.mPostalCode;
        String cityExtra = this.mPostalCity;
        String countryCodeExtra = this.mPostalCountry;
        String houseExtra = this.mApartmentNumber;
        String floorExtra = this.mFloor;
        String numberExtra = this.mHouseNumber;
        int MY_REQUEST_CODE = AddressPickerActivity.NO_REQUEST_CODE;
        // Start the address picker
        Intent intent = new Intent(activity, AddressPickerActivity.class);
        intent.putExtra("titleExtra", (String) null);
        intent.putExtra("informationExtra", addressInformationText);
        intent.putExtra("addressExtra", addressExtra);
        intent.putExtra("zipCodeExtra", zipCodeExtra);
        intent.putExtra("cityExtra", cityExtra);
        // The keys cross over: houseExtra carries mHouseNumber and numberExtra carries
        // mApartmentNumber. The result branch reads them back the same way, so each value returns
        // to its own field.
        intent.putExtra("houseExtra", numberExtra);
        intent.putExtra("floorExtra", floorExtra);
        intent.putExtra("numberExtra", houseExtra);
        intent.putExtra("countryCodeExtra", countryCodeExtra);
        // Code 5871 is the one onActivityResult matches for the address branch.
        activity.startActivityForResult(intent, REQUEST_CODE_ADDRESS_ACTIVITY);
    }

    /**
     * A View gets no activity results by itself, so the host must call this method. It is chosen
     * by request code: 5870 and 989 update the phone, 5869 the email, 5871 the address. Only the
     * first three branches fall through to the final listener call.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("onActivityResult", requestCode + " " + resultCode);
        int REQUEST_CODE_PHONE_ACTIVITY = 5870;
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PHONE_ACTIVITY && data != null) {
            String resultPhoneNumber = data.getStringExtra("returnedPhoneNumberExtra");
            // A missing phone extra leaves the view unchanged and sends no notification.
            if(resultPhoneNumber == null) {
                return;
            }
            // setPhoneText already notifies the listener, and the fall-through at the end notifies
            // it again with the same value.
            setPhoneText(data.getStringExtra("returnedPhoneNumberExtra"));
            if (mListener == null) {
                return;
            }
        } else {
            int REQUEST_CODE_EMAIL_ACTIVITY = 5869;
            if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_EMAIL_ACTIVITY && data != null) {
                String resultEmail = data.getStringExtra("returnedEmailExtra");
                if(resultEmail == null) {
                    return;
                }
                // Like the phone branch, setEmailText notifies once and the final line notifies
                // again.
                setEmailText(data.getStringExtra("returnedEmailExtra"));
                if (mListener == null) {
                    return;
                }
            } else {
                int REQUEST_CODE_ADDRESS_ACTIVITY = 5871;
                if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADDRESS_ACTIVITY) {
                    this.mPostalAddress = data.getStringExtra("addressExtra");
                    this.mPostalCode = data.getStringExtra("zipCodeExtra");
                    this.mPostalCity = data.getStringExtra("cityExtra");
                    this.mPostalCountry = data.getStringExtra("countryCodeExtra");
                    this.mHouseNumber = data.getStringExtra("houseExtra");
                    this.mFloor = data.getStringExtra("floorExtra");
                    this.mApartmentNumber = data.getStringExtra("numberExtra");
                    // The entry shows only "address city", for example "1 Main St Lyon"; a null
                    // part is shown as the text "null".
                    mAddressTextViewLabelWithEndIcon.setText(this.mPostalAddress + " " + this.mPostalCity);
                    if (mListener == null) {
                        return;
                    }
                } else {
                    // Handles the result of the confirmation screen started by onClickOnPhone;
                    // setPhoneText does the notifying, and the return skips the final call.
                    int REQUEST_CODE_CHANGE_PHONE_ACTIVITY = 989;
                    if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHANGE_PHONE_ACTIVITY) {
                        setPhoneText(data.getStringExtra("returnedPhoneNumberExtra"));
                    }
                    return;
                }
            }
        }
        // Reached only from the first three branches, and only after each has checked that
        // mListener is not null.
        mListener.onValidityChanged(isFormValid());
    }

    /**
     * Registered on the text fields so Enter moves along the focus chain.
     */
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Detect pressing 'Enter'
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
            // Only the key release triggers the move; the press returns false, so the field
            // handles it normally and the move happens once per key stroke.
            moveFocusToNext(view);
            return true;
        }
        return false;
    }

    /**
     * Called when any of the three pick lists gets a choice, which both re-validates and moves on,
     * for example birth country to birth city.
     */
    @Override
    public final void onItemSelected(EditTextSpinner source) {
        // Update validity
        if (mListener != null) {
            mListener.onValidityChanged(isFormValid());
        }

        // Move to the next view
        moveFocusToNext(source);
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, as GregorianCalendar expects, so it is passed through
        // without change.
        mBirthDate = new GregorianCalendar(year, month, dayOfMonth);

        // Same 568025136000 ms limit as the picker's maximum date. Since the calendar date is set
        // at midnight, a date near the limit is accepted or refused depending on the current time
        // of day.
        if (System.currentTimeMillis() - mBirthDate.getTimeInMillis() < 568025136000L) {
            // Warn the user that he's not old enough
            Toast.makeText(getContext(), getContext().getString(R.string.common_generic_birthday_date_not_superior_18_years), Toast.LENGTH_SHORT).show();
            // Clearing the date makes isFormValid false, and the field keeps its previous text.
            mBirthDate = null;
        } else {
            // Display the selected date in the text edit
            String bdate = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(mBirthDate.getTime());
            mBirthdayEditText.setText(bdate);
        }

        // Update validity
        if (mListener != null) {
            mListener.onValidityChanged(isFormValid());
        }

        // Go to the next step
        moveFocusToNext(mBirthdayEditText);
    }
    //endregion ACTIONS

    //region TEXTWATCHER
    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) { }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) { }

    @Override
    public final void afterTextChanged(final Editable s) {
        // Update validity
        if (mListener != null) {
            // Runs after each change to a watched field, including text set in code by
            // populateFromUserInfo.
            mListener.onValidityChanged(isFormValid());
        }
    }
    //endregion TEXTWATCHER
    //endregion CALLBACKS

    //region PUBLIC API
    public void setAddressInformationText(String addressInformationText) {
        this.mAddressInformationText = addressInformationText;
    }

    /**
     * Accepts a scroll view but keeps no reference to it.
     */
    public void setAttachedNestedScrollView(NestedScrollView nestedScrollView) { }

    /** @return Whether the form is valid. */
    public final boolean isFormValid() {
        // Check that every views are correctly filled
        return !TextUtils.isEmpty(mFirstNameEditTextLabel.getText()) &&
                !TextUtils.isEmpty(mLastNameEditTextLabel.getText()) &&
                mBirthDate != null &&
                !TextUtils.isEmpty(mBirthCountryEditTextSpinner.getSelectedItem()) &&
                !TextUtils.isEmpty(mBirthCityEditTextLabel.getText()) &&
                !TextUtils.isEmpty(mNationalityEditTextSpinner.getSelectedItem()) &&
                !TextUtils.isEmpty(mJobsSpinner.getSelectedItem()) &&
                !TextUtils.isEmpty(mNationalityEditTextSpinner.getSelectedItem()) &&
                !TextUtils.isEmpty(mEmailTextViewLabelWithEndIcon.getText()) &&
                !TextUtils.isEmpty(mPhoneTextViewLabelWithEndIcon.getText()) &&
                !TextUtils.isEmpty(mPostalAddress) &&
                !TextUtils.isEmpty(mPostalCity) &&
                !TextUtils.isEmpty(mPostalCode) &&
                !TextUtils.isEmpty(mPostalCountry) &&
                mSelectedGenderId != -1;
    }

    /**
     * Checks the characters of the names and birth city, flagging the invalid fields.
     * @return Whether one of these fields contains invalid characters.
     */
    public final boolean hasCharacterErrors() {
        // Errors are cleared first so a field fixed since the last check loses its old error.
        mLastNameEditTextLabel.setError("");
        mFirstNameEditTextLabel.setError("");
        mBirthCityEditTextLabel.setError("");
        boolean hasError = false;
        // The three checks run one after another without stopping at the first failure, so every
        // invalid field gets its own error at once.
        if (!ActivityNavigator.isValidName(mLastNameEditTextLabel.getText())) {
            mLastNameEditTextLabel.setError(R.string.common_generic_character_error);
            hasError = true;
        }
        if (!ActivityNavigator.isValidName(mFirstNameEditTextLabel.getText())) {
            mFirstNameEditTextLabel.setError(R.string.common_generic_character_error);
            hasError = true;
        }
        if (!ActivityNavigator.isValidName(mBirthCityEditTextLabel.getText())) {
            mBirthCityEditTextLabel.setError(R.string.common_generic_character_error);
            hasError = true;
        }
        return hasError;
    }

    /**
     * Gender "f" selects woman, and any other value, including null, selects man. Both go through
     * the click handlers, so the listener may be notified before the other fields are filled.
     */
    public final void populateFromUserInfo(final GetUserInfoResponse user) {
        // Fills the views with informations from the user
        if (user != null) {
            mLastNameEditTextLabel.setText(user.getLastName());
            mFirstNameEditTextLabel.setText(user.getFirstName());
            if ("f".equals(user.getGender())) {
                onClickOnmWomanSelectorView(mWomanSelectorView);
            } else {
                onClickOnmManSelectorView(mManSelectorView);
            }
            // First set the calendar
            mBirthDate = user.getDateOfBirth();
            // Then set the string
            if (mBirthDate != null) {
                // Uses the same short locale format as onDateSet, so a loaded date looks the same
                // as a picked one.
                mBirthdayEditText.setText(DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(mBirthDate.getTime()));
            }
            ArrayList currencies = this.currencies;
            // The ISO code is looked up in the country list; if no entry matches, the spinner
            // keeps its current choice.
            CountryInfo countryInfo = CountryInfo.findByIsoCode(user.getBirthCountry(), currencies);
            if(countryInfo != null) {
                mBirthCountryEditTextSpinner.setItem(countryInfo.countryName);
            }
            mBirthCityEditTextLabel.setText(user.getBirthCity());
            ArrayList nationalities = this.currencies;
            CountryInfo nationalityInfo = CountryInfo.findByIsoCode(user.getNationality(), nationalities);
            if(nationalityInfo != null)
                mNationalityEditTextSpinner.setItem(nationalityInfo.countryName);
            mJobsSpinner.setItem(user.getJobPosition());
            this.mPostalAddress = user.getPostalAddress();
            this.mPostalCode = user.getPostalCode();
            this.mPostalCity = user.getPostalCity();
            this.mApartmentNumber = user.getNumber();
            this.mFloor = user.getFloor();
            this.mHouseNumber = user.getHouse();
            this.mPostalCountry = user.getPostalCountry();

            // The entry text is set only when both address and city are present; otherwise a "not
            // set" hint is shown, while the postal fields still receive whatever values the user
            // has.
            if (user.getPostalAddress() != null && user.getPostalCity() != null) {
                mAddressTextViewLabelWithEndIcon.setText(user.getPostalAddress() + " " + user.getPostalCity());
            } else {
                mAddressTextViewLabelWithEndIcon.setHint(R.string.common_generic_not_set);
            }
            if (user.getEmail() != null) {
                mEmailTextViewLabelWithEndIcon.setText(user.getEmail());
            } else {
                mEmailTextViewLabelWithEndIcon.setHint(R.string.common_generic_not_set);
            }
            if (user.getPhone() != null) {
                mPhoneTextViewLabelWithEndIcon.setText(user.getPhone());
            } else {
                mPhoneTextViewLabelWithEndIcon.setHint(R.string.common_generic_not_set);
            }
        }
        // One final notification once all fields are filled, so the listener ends with the state
        // of the whole form.
        if (mListener != null) {
            mListener.onValidityChanged(isFormValid());
        }
    }

    /** @return The UpdateUserRequest instance to pass to the update profile use case. */
    public final UpdateUserRequest buildUpdateRequest() {
        // The date is sent as year-month-day with no zero padding. MONTH is zero-based, hence the
        // +1: March 5 1990 gives "1990-3-5". It stays null when no date is set.
        String mBirthDateFormatted = null;
        if(mBirthDate != null) {
            mBirthDateFormatted =mBirthDate.get(Calendar.YEAR) + "-" + (mBirthDate.get(Calendar.MONTH) + 1) + "-" + mBirthDate.get(Calendar.DAY_OF_MONTH);
        }
        UpdateUserRequest request = new UpdateUserRequest();
        request.setFirstName(mFirstNameEditTextLabel.getText());
        request.setLastName(mLastNameEditTextLabel.getText());
        request.setDateOfBirth(mBirthDateFormatted);
        request.setBirthCity(mBirthCityEditTextLabel.getText());
        if (mBirthCountryEditTextSpinner.getSelectedItem() != null) {
            ArrayList currencies = this.currencies;
            // The selected name is turned back into an ISO code by looking it up in the same list
            // the spinner was built from.
            request.setBirthCountry(CountryInfo.findByName(mBirthCountryEditTextSpinner.getSelectedItem().toString(), currencies).isoCode);
        }
        if (mNationalityEditTextSpinner.getSelectedItem() != null) {
            ArrayList currencies = this.currencies;
            request.setNationality(CountryInfo.findByName(mNationalityEditTextSpinner.getSelectedItem().toString(), currencies).isoCode);
        }
        if (mJobsSpinner.getSelectedItem() != null) {
            request.setJobPosition(mJobsSpinner.getSelectedItem().toString());
        }
        // Only the woman selector's id gives "f"; the man id and the unset value -1 both give "m".
        request.setGender(mSelectedGenderId == R.id.user_details_info_view_gender_woman_textview ? "f" : "m");
        request.setPostalCountry(this.mPostalCountry);
        request.setPostalAddress(this.mPostalAddress);
        request.setPostalCode(this.mPostalCode);
        // The address parts come from the stored fields, not from the address entry's text.
        request.setGetPostalCity(this.mPostalCity);
        request.setApartmentNumber(this.mApartmentNumber);
        request.setStairsNumber(this.mFloor);
        request.setBuildingNumber(this.mHouseNumber);
        return request;
    }

    /**
     * Moves the focus to the next field.
     * If there is no next field, then the focus will move on the 'Address' field.
     * @param focusedView The current focused view.
     */
    public final void moveFocusToNext(final View focusedView) {
        // The tag must hold a View; other tag values, or none, lead to the address entry.
        if (focusedView.getTag(R.id.next_focusable_view) != null && focusedView.getTag(R.id.next_focusable_view) instanceof View) {
            View nextView = (View) focusedView.getTag(R.id.next_focusable_view);
            View nextView1 = nextView;
            // The birthday and the pick lists are focused and then clicked, so their click
            // handlers run and the next choice follows without a tap.
            if (nextView1 == mBirthdayEditText) {
                mBirthdayEditText.requestFocus();
                mBirthdayEditText.callOnClick();
            } else if (nextView1 == mNationalityEditTextSpinner) {
                mNationalityEditTextSpinner.requestFocus();
                mNationalityEditTextSpinner.callOnClick();
            } else if (nextView1 == mBirthCountryEditTextSpinner) {
                mBirthCountryEditTextSpinner.requestFocus();
                mBirthCountryEditTextSpinner.callOnClick();
            } else if (nextView1 == mJobsSpinner) {
                mJobsSpinner.requestFocus();
                mJobsSpinner.callOnClick();
            } else if (nextView instanceof EditTextLabel) {
                ((EditTextLabel) nextView).requestTextFocus();
            }
        } else {
            // Then switch to the 'Address' view
            ActivityNavigator.hideKeyboard((Activity) getContext());
            // End of the chain: the keyboard is hidden before focus moves to the address entry.
            mAddressTextViewLabelWithEndIcon.requestFocus();
        }
    }

    /**
     * Lock the editing to the specific field
     * @param enabled Specify if the current view is enabled or not.
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Turns every child on or off together; the parent call alone does not change the
        // children.
        super.setEnabled(enabled);

        mLastNameEditTextLabel.setEnabled(enabled);
        mFirstNameEditTextLabel.setEnabled(enabled);
        mBirthdayEditText.setEnabled(enabled);
        mBirthCountryEditTextSpinner.setEnabled(enabled);
        mBirthCityEditTextLabel.setEnabled(enabled);

        mNationalityEditTextSpinner.setEnabled(enabled);
        mJobsSpinner.setEnabled(enabled);

        mAddressTextViewLabelWithEndIcon.setEnabled(enabled);
        mEmailTextViewLabelWithEndIcon.setEnabled(enabled);
        mPhoneTextViewLabelWithEndIcon.setEnabled(enabled);

        mGenderLayout.setEnabled(enabled);
        mManSelectorView.setEnabled(enabled);
        mWomanSelectorView.setEnabled(enabled);
        // The gender selection is set again to match mSelectedGenderId; with -1 neither selector
        // is changed.
        if(mSelectedGenderId == R.id.user_details_info_view_gender_man_textview) {
            mManSelectorView.setSelected(true);
            mWomanSelectorView.setSelected(false);
        } else if(mSelectedGenderId == R.id.user_details_info_view_gender_woman_textview) {
            mWomanSelectorView.setSelected(true);
            mManSelectorView.setSelected(false);
        }
    }

    /**
     * Used to disable editing of all views except the jobs, email and phone ones.
     */
    public final void restrictEditing() {
        // Order matters: disabling everything first and then turning the three back on leaves only
        // jobs, email and phone editable.
        setEnabled(false);
        mJobsSpinner.setEnabled(true);
        mEmailTextViewLabelWithEndIcon.setEnabled(true);
        mPhoneTextViewLabelWithEndIcon.setEnabled(true);
    }

    public void setUserDetailsInfoViewListener(final OnInfoChangedListener listener) {
        // Replaces any earlier listener; passing null stops notifications.
        mListener = listener;
    }

    public void setEmailText(String resultEmail) {
        // Called from onActivityResult or by the host; the text is set and then the listener is
        // notified.
        mEmailTextViewLabelWithEndIcon.setText(resultEmail);
        if (mListener == null) {
            return;
        }
        mListener.onValidityChanged(isFormValid());
    }

    public void setPhoneText(String resultPhoneNumber) {
        mPhoneTextViewLabelWithEndIcon.setText(resultPhoneNumber);
        if (mListener == null) {
            return;
        }
        mListener.onValidityChanged(isFormValid());
    }
    //endregion PUBLIC API

    /** @return The list of country names to pick from. */
    public final CharSequence[] getCurrencyNames() {
        // Names keep the order of the country list, so both country pick lists show the same
        // order.
        List<CharSequence> list = new ArrayList<>();
        Iterator i = currencies.iterator();
        while(i.hasNext()) {
            CountryInfo currency = (CountryInfo) i.next();
            list.add(currency.countryName);
        }
        return list.toArray(new CharSequence[list.size()]);
    }
}

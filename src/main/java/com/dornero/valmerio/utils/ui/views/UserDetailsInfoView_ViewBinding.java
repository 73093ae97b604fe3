/*
 * Binds the child views of a UserDetailsInfoView layout to that view's fields and attaches click
 * handlers to six of them, then undoes both in unbind. The constructor looks up each view by
 * resource id and casts it to its field's type. For each clickable view it also keeps the found
 * view in a private field and attaches one of the debounced listener classes that call back into
 * the target. unbind may run only once after construction. It clears the target's fields first and
 * then detaches the six stored listeners.
 */
package com.dornero.valmerio.utils.ui.views;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.dornero.valmerio.R;

public class UserDetailsInfoView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private UserDetailsInfoView  target;
  /**
   * These views carry click listeners and are kept only so unbind can detach them; each is the
   * same object assigned to the matching field on the target.
   */
  private View                 birthdayView;
  private View                 addressView;
  private View                 phoneView;
  private View                 womanSelectorView;
  private View                 manSelectorView;
  private View                 emailView;

  /**
   * source is the root searched for every id, and findRequiredView throws if an id is absent, so
   * the layout must contain all thirteen bound views.
   */
  public UserDetailsInfoView_ViewBinding(final UserDetailsInfoView target, View source) {

    this.target = target;

    View view;
    // The description names both the field and the click method, so an error about a missing view
    // shows what depends on it.
    view = Utils.findRequiredView(source, R.id.user_details_info_view_birthday_EditText, "field 'mBirthdayEditText' and method 'onClickOnBirthdayEditText'");
    // castView checks that the found view is an EditText before assigning it and fails with the
    // field name otherwise.
    target.mBirthdayEditText = Utils.castView(view, R.id.user_details_info_view_birthday_EditText, "field 'mBirthdayEditText'", EditText.class);
    birthdayView = view;
    // This listener calls into the target, so unbind removes it to stop the view from reaching a
    // target it no longer serves.
    view.setOnClickListener( new BirthdayClickListener(target) );

    // Fields without click handlers are found and cast in one expression, and no private reference
    // is kept for them.
    target.mFirstNameEditTextLabel = Utils.castView(Utils.findRequiredView(source, R.id.user_details_info_view_first_name_EditTextLabel, "field 'mFirstNameEditTextLabel'"), R.id.user_details_info_view_first_name_EditTextLabel, "field 'mFirstNameEditTextLabel'", EditTextLabel.class);
    target.mLastNameEditTextLabel = Utils.castView(Utils.findRequiredView(source, R.id.user_details_info_view_last_name_EditTextLabel, "field 'mLastNameEditTextLabel'"), R.id.user_details_info_view_last_name_EditTextLabel, "field 'mLastNameEditTextLabel'", EditTextLabel.class);
    target.mJobsSpinner = Utils.castView(Utils.findRequiredView(source, R.id.user_details_info_view_jobs_Spinner, "field 'mJobsSpinner'"), R.id.user_details_info_view_jobs_Spinner, "field 'mJobsSpinner'", EditTextSpinner.class);
    
    // Address, email and phone follow the birthday pattern: find the view, cast it to
    // EditTextLabel, store it, then attach a listener that calls the matching target method.
    view = Utils.findRequiredView(source, R.id.user_details_info_view_address_TextViewLabelWithEndIcon, "field 'mAddressTextViewLabelWithEndIcon' and method 'onClickOnAddress'");
    target.mAddressTextViewLabelWithEndIcon = Utils.castView(view, R.id.user_details_info_view_address_TextViewLabelWithEndIcon, "field 'mAddressTextViewLabelWithEndIcon'", EditTextLabel.class);
    addressView = view;
    view.setOnClickListener( new AddressClickListener(target) );

    view = Utils.findRequiredView(source, R.id.user_details_info_view_email_TextViewLabelWithEndIcon, "field 'mEmailTextViewLabelWithEndIcon' and method 'onClickOnEmail'");
    target.mEmailTextViewLabelWithEndIcon = Utils.castView(view, R.id.user_details_info_view_email_TextViewLabelWithEndIcon, "field 'mEmailTextViewLabelWithEndIcon'", EditTextLabel.class);
    emailView = view;
    view.setOnClickListener( new EmailClickListener(target) );

    view = Utils.findRequiredView(source, R.id.user_details_info_view_phone_TextViewLabelWithEndIcon, "field 'mPhoneTextViewLabelWithEndIcon' and method 'onClickOnPhone'");
    target.mPhoneTextViewLabelWithEndIcon = Utils.castView(view, R.id.user_details_info_view_phone_TextViewLabelWithEndIcon, "field 'mPhoneTextViewLabelWithEndIcon'", EditTextLabel.class);
    phoneView = view;
    view.setOnClickListener( new PhoneClickListener(target) );

    target.mNationalityEditTextSpinner = Utils.castView(Utils.findRequiredView(source, R.id.user_details_info_view_nationality_EditTextSpinner, "field 'mNationalityEditTextSpinner'"), R.id.user_details_info_view_nationality_EditTextSpinner, "field 'mNationalityEditTextSpinner'", EditTextSpinner.class);
    target.mBirthCountryEditTextSpinner = Utils.castView(Utils.findRequiredView(source, R.id.user_details_info_view_birth_country_EditTextSpinner, "field 'mBirthCountryEditTextSpinner'"), R.id.user_details_info_view_birth_country_EditTextSpinner, "field 'mBirthCountryEditTextSpinner'", EditTextSpinner.class);
    target.mBirthCityEditTextLabel = Utils.castView(Utils.findRequiredView(source, R.id.user_details_info_view_birth_city_EditTextLabel, "field 'mBirthCityEditTextLabel'"), R.id.user_details_info_view_birth_city_EditTextLabel, "field 'mBirthCityEditTextLabel'", EditTextLabel.class);

    // The two gender selectors get separate listeners, and each passes the clicked view to its
    // handler as a SelectorView.
    view = Utils.findRequiredView(source, R.id.user_details_info_view_gender_man_textview, "field 'mManSelectorView' and method 'onClickOnmManSelectorView'");
    target.mManSelectorView = Utils.castView(view, R.id.user_details_info_view_gender_man_textview, "field 'mManSelectorView'", SelectorView.class);
    manSelectorView = view;
    view.setOnClickListener( new ManSelectorClickListener(target) );

    // The woman selector is bound after the man selector but stored and unbound in its own field,
    // so the two listeners stay independent.
    view = Utils.findRequiredView(source, R.id.user_details_info_view_gender_woman_textview, "field 'mWomanSelectorView' and method 'onClickOnmWomanSelectorView'");
    target.mWomanSelectorView = Utils.castView(view, R.id.user_details_info_view_gender_woman_textview, "field 'mWomanSelectorView'", SelectorView.class);
    womanSelectorView = view;
    view.setOnClickListener( new WomanSelectorClickListener(target) );

    // mGenderLayout is the only field bound as a plain LinearLayout, and it has no click handler.
    target.mGenderLayout = Utils.castView(Utils.findRequiredView(source, R.id.user_details_info_view_gender_Layout, "field 'mGenderLayout'"), R.id.user_details_info_view_gender_Layout, "field 'mGenderLayout'", LinearLayout.class);
  }
  @Override
  public void unbind() {

    UserDetailsInfoView target = this.target;
    // Copying target into a local and then nulling the field makes a second unbind call throw
    // instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException( "Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset to null, so the target keeps no references to
    // the views it was bound to.
    target.mBirthdayEditText = null;

    target.mFirstNameEditTextLabel = null;
    target.mLastNameEditTextLabel = null;
    target.mJobsSpinner = null;
    target.mAddressTextViewLabelWithEndIcon = null;
    target.mEmailTextViewLabelWithEndIcon = null;
    target.mPhoneTextViewLabelWithEndIcon = null;
    target.mNationalityEditTextSpinner = null;
    target.mBirthCountryEditTextSpinner = null;
    target.mBirthCityEditTextLabel = null;
    target.mManSelectorView = null;
    target.mWomanSelectorView = null;
    target.mGenderLayout = null;

    // Each stored view loses its listener before its own reference is dropped, which also releases
    // the listener's hold on the target.
    birthdayView.setOnClickListener(null);
    birthdayView = null;

    addressView.setOnClickListener(null);
    addressView = null;

    phoneView.setOnClickListener(null);
    phoneView = null;

    womanSelectorView.setOnClickListener(null);
    womanSelectorView = null;

    manSelectorView.setOnClickListener(null);
    manSelectorView = null;

    emailView.setOnClickListener(null);
    emailView = null;
  }
}

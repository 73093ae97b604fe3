/*
 * Wires a personal-information step manager to its inflated layout. The constructor finds each
 * view under the given root, casts it to the field's type, stores it on the manager, and attaches
 * listeners that call back into the manager. Every lookup goes through Utils.findRequiredView, so
 * a layout missing any id makes construction throw instead of leaving a field null. The binding
 * holds no state of its own, and unbind does nothing, so the manager keeps its view references and
 * listeners afterwards.
 */
package com.dornero.valmerio.signup.managers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.dornero.valmerio.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class PersonalInformationStepViewManager_ViewBinding implements Unbinder {
    /**
     * Fields and listeners are set directly on the passed manager, so it must not be null. Each
     * clickable view follows the same three steps: find it into the shared local, cast it into its
     * field, then give it the listener that calls the matching handler.
     */
    public PersonalInformationStepViewManager_ViewBinding(PersonalInformationStepViewManager personalInformationStepViewManager, View source) {
        personalInformationStepViewManager.mFirstNameEditTextLabel = Utils.castView(Utils.findRequiredView(source, R.id.et_first_name, "field 'mFirstNameEditTextLabel'"), R.id.et_first_name, "field 'mFirstNameEditTextLabel'", TextInputEditText.class);
        personalInformationStepViewManager.mLastNameEditTextLabel = Utils.castView(Utils.findRequiredView(source, R.id.et_last_name, "field 'mLastNameEditTextLabel'"), R.id.et_last_name, "field 'mLastNameEditTextLabel'", TextInputEditText.class);
        View view;
        // The description string only shows up in the exception message when the id is absent,
        // naming both the field and the handler tied to it.
        view = Utils.findRequiredView(source, R.id.et_birthday, "field 'mBirthdayEditText' and method 'onClickOnBirthdayEditText'");
        personalInformationStepViewManager.mBirthdayEditText = Utils.castView(view, R.id.et_birthday, "field 'mBirthdayEditText'", TextInputEditText.class);
        view.setOnClickListener(new BirthdayClickListener(personalInformationStepViewManager));
        view = Utils.findRequiredView(source, R.id.signup_activity_step_personal_information_continue_button, "field 'mContinueButton' and method 'onClickOnContinueButton'");
        personalInformationStepViewManager.mContinueButton = Utils.castView(view, R.id.signup_activity_step_personal_information_continue_button, "field 'mContinueButton'", Button.class);
        view.setOnClickListener(new ContinueClickListener(personalInformationStepViewManager));
        view = Utils.findRequiredView(source, R.id.signup_activity_step_personal_information_gender_woman_textview, "field 'genderWomanTextView' and method 'onClickOnGenderWomanTextView'");
        personalInformationStepViewManager.genderWomanTextView = Utils.castView(view, R.id.signup_activity_step_personal_information_gender_woman_textview, "field 'genderWomanTextView'", TextView.class);
        view.setOnClickListener(new GenderWomanClickListener(personalInformationStepViewManager));
        view = Utils.findRequiredView(source, R.id.signup_activity_step_personal_information_gender_man_textview, "field 'genderManTextView' and method 'onClickOnGenderManTextView'");
        personalInformationStepViewManager.genderManTextView = Utils.castView(view, R.id.signup_activity_step_personal_information_gender_man_textview, "field 'genderManTextView'", TextView.class);
        view.setOnClickListener(new GenderManClickListener(personalInformationStepViewManager));
        view = Utils.findRequiredView(source, R.id.signup_activity_step_personal_information_photo_profile_imageview, "field 'photoProfileImageView' and method 'onClickOnPhotoProfileImageView'");
        // The photo view must be a CircleImageView; a plain ImageView under this id would fail the
        // cast.
        personalInformationStepViewManager.photoProfileImageView = Utils.castView(view, R.id.signup_activity_step_personal_information_photo_profile_imageview, "field 'photoProfileImageView'", CircleImageView.class);
        view.setOnClickListener(new PhotoProfileClickListener(personalInformationStepViewManager));
        personalInformationStepViewManager.mIvOverlay = Utils.castView(Utils.findRequiredView(source, R.id.iv_profile_overlay, "field 'mIvOverlay'"), R.id.iv_profile_overlay, "field 'mIvOverlay'", ImageView.class);
        // Stored as a plain View, so no cast step is needed.
        personalInformationStepViewManager.mViewBorder = Utils.findRequiredView(source, R.id.view_profile_border, "field 'mViewBorder'");
        view = Utils.findRequiredView(source, R.id.signup_activity_step_personal_information_facebook_Button, "field 'mFacebookButton' and method 'onClickOnFacebookButton'");
        personalInformationStepViewManager.mFacebookButton = Utils.castView(view, R.id.signup_activity_step_personal_information_facebook_Button, "field 'mFacebookButton'", Button.class);
        view.setOnClickListener(new FacebookClickListener(personalInformationStepViewManager));
        // The birthday input layout gets a listener but no field. Both it and the edit text end in
        // onClickOnBirthdayEditText, so a tap on either runs the same handler.
        Utils.findRequiredView(source, R.id.til_birthday, "method 'onClickOnBirthdayEditText'").setOnClickListener(new TilBirthdayClickListener(personalInformationStepViewManager));
    }

    @Override
    public void unbind() {
    }
}

/*
 * Drives the personal-information signup step. It inflates the form, collects first and last name,
 * birthday, gender and an optional photo, and sends them to the profile-completion API. Text
 * watchers and gender clicks feed updateContinueButton, so Continue is enabled only when all four
 * required values are present. A Facebook profile can prefill the fields through onLoginResult,
 * and photos arrive through onPhotoPicked. Facebook login results must be forwarded through
 * onActivityResult after the Facebook button has created the helper, and pause cancels any request
 * still in flight.
 */
package com.dornero.valmerio.signup.managers;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.GraphResponse;
import com.google.android.material.textfield.TextInputEditText;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.signup.CompleteProfileRequest;
import com.dornero.valmerio.signup.StepViewManager;

import app.schedulers.IoScheduler;

import app.signup.callbacks.CompleteProfileCallback;


import de.hdodenhof.circleimageview.CircleImageView;

import app.support.FacebookLoginCallback;
import app.support.FacebookLoginHelper;
import app.support.PermissionHelper;


import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;

import org.json.JSONException;
import org.json.JSONObject;


import com.dornero.valmerio.signup.SignUpSession;

import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

import app.session.SessionStore;

import app.util.ActivityNavigator;
import androidx.core.content.ContextCompat;
import rx.Subscription;
import com.bumptech.glide.Glide;

/**
 * Acts as its own date, text, Facebook-result and key listener, so every callback below reads and
 * writes the same fields: the selected gender id, the birthday calendar, the photo flag and the
 * pending subscription.
 */
public class PersonalInformationStepViewManager extends StepViewManager implements DatePickerDialog.OnDateSetListener, TextWatcher, FacebookLoginHelper.LoginResultListener, View.OnKeyListener {

    @BindView(R.id.iv_profile_overlay)
    ImageView mIvOverlay;
    @BindView(R.id.et_first_name)
    TextInputEditText mFirstNameEditTextLabel;
    @BindView(R.id.et_last_name)
    TextInputEditText mLastNameEditTextLabel;
    @BindView(R.id.et_birthday)
    TextInputEditText mBirthdayEditText;
    @BindView(R.id.signup_activity_step_personal_information_facebook_Button)
    Button mFacebookButton;
    @BindView(R.id.view_profile_border)
    View mViewBorder;
    @BindView(R.id.signup_activity_step_personal_information_continue_button)
    Button mContinueButton;
    @BindView(R.id.signup_activity_step_personal_information_photo_profile_imageview)
    CircleImageView photoProfileImageView;
    @BindView(R.id.signup_activity_step_personal_information_gender_man_textview)
    TextView genderManTextView;
    @BindView(R.id.signup_activity_step_personal_information_gender_woman_textview)
    TextView genderWomanTextView;
    /**
     * Holds the pending profile-completion request so pause can unsubscribe it; it stays null
     * until Continue first sends a request.
     */
    public Subscription completeProfileDisposable;
    /**
     * View id of the chosen gender label; -1 means none is chosen, and updateContinueButton treats
     * any value not above zero as missing.
     */
    public int selectedGenderId = -1;
    /**
     * Set by onDateSet only when the picked date passes its check, otherwise reset to null; the
     * Continue handler reads its year, month and day.
     */
    public GregorianCalendar birthday = null;
    /**
     * Kept once a Facebook login starts so onActivityResult can hand the result to its callback
     * manager; null until the Facebook button is tapped.
     */
    public FacebookLoginHelper facebookLoginHelper;

    /**
     * Set when a photo comes from the camera, the gallery or the Facebook profile; the Continue
     * handler sends a photo only when this is true.
     */
    public boolean photoSelected = false;

    /**
     * Marks this manager as step 2 through the inherited step field.
     */
    public PersonalInformationStepViewManager() {
        this.step = 2;
    }


    @Override
    public final View createView(FrameLayout content) {

        // Inflated without attaching to the container, which only supplies layout parameters; the
        // root is cast to ViewGroup for the builder below.
        final View fragmentView = LayoutInflater.from(content.getContext()).inflate(R.layout.signup_activity_step_personal_information, content, false);
        final ViewGroup fragmentViewContainer = (ViewGroup) fragmentView;

        // State 1056 shows the form, state 1057 the progress bar
        final ErrorDisplayBuilder builder = new ErrorDisplayBuilder(fragmentViewContainer, fragmentViewContainer);
        // The Continue button and the fields layout both belong to state 1056, so switching to
        // 1057 hides them together while the progress bar shows.
        builder.addView(1056, R.id.signup_activity_step_personal_information_continue_button);
        builder.addView(1056, R.id.signup_activity_step_personal_information_fields_layout);
        builder.addView(1057, R.id.signup_activity_step_personal_information_progress_bar);
        builder.defaultState = 1056;
        ErrorDialogs.register(builder);

        // Binding must come before any use of the annotated fields, and every line after this one
        // touches them.
        ButterKnife.bind(this, fragmentView);

        // The tags record a next-focus view, but focusNextField picks the next field by view id
        // and does not read these tags.
        this.mLastNameEditTextLabel.setTag(R.id.next_focusable_view, mFirstNameEditTextLabel);
        // Only the two name fields get the key listener, so Enter moves focus only from them.
        this.mLastNameEditTextLabel.setOnKeyListener(this);

        this.mFirstNameEditTextLabel.setTag(R.id.next_focusable_view, mBirthdayEditText);
        this.mFirstNameEditTextLabel.setOnKeyListener(this);

        // Each watched field calls afterTextChanged, which re-evaluates the Continue button on
        // every edit.
        this.mFirstNameEditTextLabel.addTextChangedListener(this);
        this.mLastNameEditTextLabel.addTextChangedListener(this);
        this.mBirthdayEditText.addTextChangedListener(this);

        // Enabled here, but attachView calls updateContinueButton, which disables it again until
        // every required value is filled.
        this.mContinueButton.setEnabled(true);
        this.mFirstNameEditTextLabel.requestFocus();

        return fragmentView;
    }

    @Override
    public final void pause() {
        // The null and isUnsubscribed checks let pause run before any request exists or after one
        // has finished.
        if (this.completeProfileDisposable != null && !this.completeProfileDisposable.isUnsubscribed()) {
            this.completeProfileDisposable.unsubscribe();
        }
    }


    @Override
    public final void attachView(View view) {
        // Puts the view back in the form state (1056) on every attach, then recomputes whether
        // Continue is enabled.
        ErrorDialogs.show(1056, view, true);
        updateContinueButton();
    }


    @OnClick(R.id.signup_activity_step_personal_information_continue_button)
    public void onClickOnContinueButton(View view) {
        // updateContinueButton re-checks the four required values and returns the result, so a
        // click does nothing if a field was cleared since the last check.
        if (updateContinueButton()) {
            // Shows the progress state before validation; if either name fails, the view switches
            // back to 1056 so the field errors are visible.
            ErrorDialogs.show(1057, this.view, false);
            boolean hasError = false;
            // Both names are checked before deciding, so both fields can show an error at once.
            if (!ActivityNavigator.isValidName(mFirstNameEditTextLabel.getText().toString())) {
                hasError = true;
                mFirstNameEditTextLabel.setError(this.context.getResources().getString(R.string.common_generic_character_error));
            }

            if (!ActivityNavigator.isValidName(mLastNameEditTextLabel.getText().toString())) {
                hasError = true;
                mLastNameEditTextLabel.setError(this.context.getResources().getString(R.string.common_generic_character_error));
            }

            if (hasError) {
                ErrorDialogs.show(1056, this.view, true);
            } else {
                SessionStore.init(context);
                SessionStore instance = SessionStore.instance;
                SignUpSession session = instance.signUpSession;
                CompleteProfileRequest request;
                // Any gender id other than the man label's id, the woman label's included, maps to
                // "f".
                String gender = "m";
                if (!(this.selectedGenderId == R.id.signup_activity_step_personal_information_gender_man_textview)) {
                    gender = "f";
                }
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                // zero-based, hence the +1, and nothing is zero-padded, so 7 March 1990 gives
                // "1990-3-7".
                String bday = String.valueOf(this.birthday.get(1)) + "-" + (this.birthday.get(2) + 1) + "-" + this.birthday.get(5);
                final Bitmap bitmap;

                // Only a BitmapDrawable is encoded; if no photo was chosen or the view holds
                // another drawable type, the request carries null for the photo.
                if (photoSelected && photoProfileImageView.getDrawable() != null && photoProfileImageView.getDrawable() instanceof BitmapDrawable)
                    bitmap = ((BitmapDrawable) photoProfileImageView.getDrawable()).getBitmap();
                else
                    bitmap = null;

                // The user id comes from the sign-up session held by SessionStore, and the last
                // argument is passed as an empty string.
                request = new CompleteProfileRequest(String.valueOf(session.userId), this.mFirstNameEditTextLabel.getText().toString(), this.mLastNameEditTextLabel.getText().toString(), bday, gender, bitmap != null ? ActivityNavigator.encodeBitmap(bitmap) : null, "");

                SessionStore.init(context);
                // The Facebook id and token are attached only when both are stored in preferences;
                // if either is missing, neither is set.
                if (instance.prefs.getString("facebookToken", null) != null){
                    SessionStore.init(context);
                    if (instance.prefs.getString("facebookId", null) != null){
                        SessionStore.init(context);
                        String facebookId = instance.prefs.getString("facebookId", null);
                        request.setFacebookId(facebookId);

                        SessionStore.init(context);
                        String facebookToken = instance.prefs.getString("facebookToken", null);
                        request.setFacebookToken(facebookToken);
                    }
                }

                // The request runs on the IO scheduler and its result is delivered on the main
                // thread to CompleteProfileCallback, which receives this manager; the subscription
                // is kept so pause can cancel it.
                this.completeProfileDisposable = ValmerioApplication.apiService.completeProfile(request).subscribeOn(IoScheduler.getInstance()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompleteProfileCallback(this));

            }
        }
    }

    @OnClick(R.id.signup_activity_step_personal_information_facebook_Button)
    public void onClickOnFacebookButton() {
        // The helper is built with the current activity, a fresh callback manager and this manager
        // as its listener, so onLoginResult receives the profile.
        Activity activity = this.listener.getActivity();
        FacebookLoginHelper facebookLoginHelper = new FacebookLoginHelper();
        facebookLoginHelper.activity = activity;
        facebookLoginHelper.callbackManager = new CallbackManagerImpl();
        facebookLoginHelper.listener = this;
        LoginManager instance = LoginManager.getInstance();
        FacebookLoginCallback callback = new FacebookLoginCallback(facebookLoginHelper);
        CallbackManagerImpl callbackManagerImpl = facebookLoginHelper.callbackManager;
        if (!(callbackManagerImpl instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }

        // Registers the login callback for the login request code
        int defaultLogin = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
        // Registering the FacebookLoginCallback ties it to this helper's callback manager, and
        // onActivityResult later feeds results to that manager.
        instance.registerCallback(callbackManagerImpl, callback);

        // Asks for profile, email, friends and birthday read permissions; onLoginResult reads
        // first_name, last_name, gender, picture and birthday from the returned profile.
        List<String> permissions = Arrays.asList(new String[]{"public_profile", "email", "user_friends", "user_birthday"});
        LoginManager.getInstance().logInWithReadPermissions(facebookLoginHelper.activity, permissions);

        // Stored only after the login is launched; a second tap replaces it with a new helper.
        this.facebookLoginHelper = facebookLoginHelper;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The month is zero-based as DatePicker delivers it, which matches GregorianCalendar's
        // constructor.
        this.birthday = new GregorianCalendar(year, month, day);
        // A date closer to now than the fixed offset of 568025136000 ms is rejected: a toast
        // shows, birthday is cleared, and the text field keeps whatever it showed before.
        if (System.currentTimeMillis() - this.birthday.getTimeInMillis() < 568025136000L) {
            Toast.makeText(this.context, this.context.getString(R.string.common_generic_birthday_date_not_superior_18_years), Toast.LENGTH_SHORT).show();
            this.birthday = null;
        } else {
            // The field shows the date in the device locale's short style, while the request
            // builds its own year-month-day string from birthday.
            this.mBirthdayEditText.setText(DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(this.birthday.getTime()));
        }
        // The birthday field's id matches no case in focusNextField, so this call leaves focus
        // where it is.
        focusNextField(this.mBirthdayEditText);
    }

    /**
     * Returns true only when both names and the birthday text are non-empty and a gender is
     * chosen. It also sets the button's enabled state, so callers get both effects from one call.
     */
    public final boolean updateContinueButton() {
        boolean enabled = false;
        if (mFirstNameEditTextLabel.getText().length() > 0
                && mLastNameEditTextLabel.getText().length() > 0
                && mBirthdayEditText.getText().length() > 0
                && this.selectedGenderId > 0) {
            enabled = true;
        }
        mContinueButton.setEnabled(enabled);
        return enabled;
    }


    @Override
    public final void onLoginResult(GraphResponse facebookProfile) {
        // Does nothing for a null response or one without a JSON body; the Facebook button label
        // changes only when a body is present.
        if (facebookProfile != null) {
            String firstName = null;
            String lastName = null;
            String gender = null;
            Uri pictureUrl = null;
            JSONObject result = facebookProfile.getJSONObject();
            if (result != null) {
                String birthDay = null;
                // All five reads share one try block, so a missing key stops the reads after it.
                // For example, if gender is absent, picture and birthday stay null while the names
                // already read are kept.
                try {
                    firstName = result.getString("first_name");
                    lastName = result.getString("last_name");
                    gender = result.getString("gender");
                    pictureUrl = Uri.parse(result.getJSONObject("picture").getJSONObject("data").getString("url"));
                    birthDay = result.getString("birthday");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Only a 10-character birthday is parsed, read as MM/DD/YYYY: "04/23/1995" gives
                // onDateSet(null, 1995, 3, 23). Any parse failure is ignored and the birthday
                // stays unset.
                if (!(birthDay == null || birthDay.length() != 10)) {
                    try {
                        String month = birthDay.substring(0, 2);
                        String day = birthDay.substring(3, 5);
                        // Passing a null picker works because onDateSet never reads it, and the
                        // date check there still applies.
                        onDateSet(null, Integer.valueOf(birthDay.substring(6)), Integer.valueOf(month) - 1, Integer.valueOf(day));
                    } catch (Exception ignored) {

                    }
                }
                if (!TextUtils.isEmpty(firstName)) {
                    mFirstNameEditTextLabel.setText(firstName);
                }
                if (!TextUtils.isEmpty(lastName)) {
                    mLastNameEditTextLabel.setText(lastName);
                }
                // Gender values other than "male" or "female" leave the current gender choice
                // unchanged.
                if (!TextUtils.isEmpty(gender)) {
                    if (gender.equals("male")) {
                        onClickOnGenderManTextView(genderManTextView);
                    } else if (gender.equals("female")) {
                        onClickOnGenderWomanTextView(genderWomanTextView);
                    }
                }
                // photoSelected is set before Glide finishes loading, and the Continue handler
                // later sends the image only if the view's drawable is then a BitmapDrawable.
                if (pictureUrl != null) {
                    photoSelected = true;
                    Glide.with(this.context).load(pictureUrl).into(this.photoProfileImageView);
                }
                mFacebookButton.setText(R.string.facebook_account_linked);
            }
        }
    }

    /**
     * Moves focus by the view's id: Enter in first name moves to last name, and Enter in last name
     * hides the keyboard and opens the birthday picker. Any other view is left alone.
     */
    public final void focusNextField(View currentView) {
        switch (currentView.getId()) {
            case R.id.et_first_name:
                mFirstNameEditTextLabel.clearFocus();
                mLastNameEditTextLabel.requestFocus();
                break;
            case R.id.et_last_name:
                mLastNameEditTextLabel.clearFocus();
                ActivityNavigator.hideKeyboard(this.listener.getActivity());
                onClickOnBirthdayEditText();
                break;
            default:
                break;
        }
    }


    public final void onPhotoPicked(int intentResultCode, Intent data) {
        // A cancelled pick or a null intent is ignored entirely.
        if (intentResultCode == Activity.RESULT_OK && (data != null)) {
            Bitmap bitmap = null;
            if (data.getExtras() != null) {
                // A camera capture without an output file returns a thumbnail Bitmap under the
                // "data" extra, while a gallery pick returns a content Uri in getData instead.
                Object bundleData = data.getExtras().get("data");
                if (bundleData != null) {
                    if (bundleData instanceof Bitmap) {
                        bitmap = (Bitmap) bundleData;
                    }
                }
            }
            if (bitmap != null) {
                photoSelected = true;
                this.photoProfileImageView.setImageBitmap(bitmap);
            } else if (data.getData() != null) {
                photoSelected = true;
                Glide.with(this.context).load(data.getData()).into(this.photoProfileImageView);
            } else {
                // With neither a bitmap nor a Uri, the method returns before touching the overlay
                // and border, so the placeholder stays as it was.
                return;
            }
            mIvOverlay.setVisibility(View.GONE);
            mViewBorder.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds a chooser over the image picker and adds camera capture as an extra initial option,
     * so both appear in one list.
     */
    public final void launchPhotoPicker() {
        Intent intentPick = new Intent();
        intentPick.setType("image/*");
        intentPick.setAction(Intent.ACTION_PICK);

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Intent intent = Intent.createChooser(intentPick, this.context.getString(R.string.signup_activity_step_personal_information_take_or_select_photo));
        intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{takePhotoIntent});
        // The result returns to the activity under request code 89; onPhotoPicked expects that
        // result's code and intent.
        this.listener.getActivity().startActivityForResult(intent, 89);
    }

    @OnClick(R.id.et_birthday)
    public void onClickOnBirthdayEditText() {
        Calendar c = Calendar.getInstance();
        // The picker opens on the date that lies the fixed offset before now, and the same value
        // is its maximum date, so no later day can be picked.
        c.setTime(new Date(System.currentTimeMillis() - 568025136000L));
        DatePickerDialog datePickerDialog = new DatePickerDialog(this.context, this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 568025136000L);
        datePickerDialog.show();
    }

    @OnClick(R.id.signup_activity_step_personal_information_gender_man_textview)
    public void onClickOnGenderManTextView(TextView view) {
        this.genderManTextView.setBackgroundResource(R.drawable.round_button_blue_grey_stroke);
        this.genderWomanTextView.setBackgroundResource(R.drawable.round_button_transparent_grey_stroke);
        this.genderManTextView.setTextColor(Color.WHITE);
        this.genderWomanTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorAccent));
        // The id comes from the view passed in; onLoginResult passes the same label view, so the
        // id matches a direct tap.
        this.selectedGenderId = view.getId();
        updateContinueButton();
    }

    @OnClick(R.id.signup_activity_step_personal_information_gender_woman_textview)
    public void onClickOnGenderWomanTextView(TextView view) {
        this.genderWomanTextView.setBackgroundResource(R.drawable.round_button_blue_grey_stroke);
        this.genderManTextView.setBackgroundResource(R.drawable.round_button_transparent_grey_stroke);
        this.genderManTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorAccent));
        this.genderWomanTextView.setTextColor(Color.WHITE);
        this.selectedGenderId = view.getId();
        updateContinueButton();
    }

    @OnClick(R.id.signup_activity_step_personal_information_photo_profile_imageview)
    public void onClickOnPhotoProfileImageView(View view) {
        // The picker opens only when camera and storage permissions are both granted. Otherwise
        // permissions are requested under code 90 when isNoneBlocked is true, or a toast is shown,
        // and this tap does not open the picker in either case.
        if (!PermissionHelper.areAllGranted(this.context, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            if (PermissionHelper.isNoneBlocked(this.context, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionHelper.requestPermissions(90, this.listener.getActivity(), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                Toast.makeText(this.context, this.context.getString(R.string.common_generic_permissions_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            launchPhotoPicker();
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs after every edit to any of the three watched fields; the other two TextWatcher methods
     * are empty.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        updateContinueButton();
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of Enter is handled and consumed; Enter's key-down and every other key
        // return false, so the field handles them as usual.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode != KeyEvent.KEYCODE_ENTER) {
                return false;
            }
            focusNextField(v);
            return true;
        }
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only after the Facebook button has created a helper; before that,
        // every result is dropped here.
        FacebookLoginHelper facebookLoginHelper = this.facebookLoginHelper;
        if (facebookLoginHelper != null) {
            CallbackManagerImpl callbackManager = facebookLoginHelper.callbackManager;
            if (callbackManager != null) {
                // In-app purchase results are dispatched to the purchase request code
                boolean isInAppPurchase = false;
                if (data != null) {
                    String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                    if (purchaseData != null) {
                        try {
                            JSONObject purchase = new JSONObject(purchaseData);
                            // A payload counts as a purchase only when all seven keys are present;
                            // a malformed payload is logged and treated as an ordinary result.
                            isInAppPurchase = purchase.has("orderId") && purchase.has("packageName") && purchase.has("productId")
                                    && purchase.has("purchaseTime") && purchase.has("purchaseState")
                                    && purchase.has("developerPayload") && purchase.has("purchaseToken");
                        } catch (JSONException e) {
                            Log.e("CallbackManagerImpl", "Error parsing intent data.", e);
                            isInAppPurchase = false;
                        }
                    }
                }
                if (isInAppPurchase) {
                    requestCode = CallbackManagerImpl.RequestCodeOffset.InAppPurchase.toRequestCode();
                }
                // The callback registered for the request code gets the result.
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}

/*
 * Shows filter controls for the borrowings list, restores them from filters stored as JSON in the
 * session preferences, and returns the chosen filters to the calling activity as a request.
 * onCreate binds the views and sets every seek bar's range and defaults in setupSeekBars; init
 * then reads coordinates from the launching intent and moves the controls to any stored values,
 * and onNewIntent repeats init. The gender choice lives only in view tags written by
 * highlightGenderButton and read by getGender. Validate builds the request from the controls, or
 * leaves it empty when all still match the defaults, then returns RESULT_OK and finishes.
 */
package com.dornero.valmerio.borrowings.filters;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.ListAllBorrowingsRequest;
import com.dornero.valmerio.api.valmerio.models.borrowings.ListAllBorrowingsWithOffsetRequest;
import com.dornero.valmerio.lendings.views.SeekBarWithLabelsView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.base.BaseActivity;
import app.session.SessionStore;
import app.util.ActivityNavigator;

public class BorrowingsFiltersActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = RESULT_CANCELED;

    /**
     * Coordinates are read as raw strings from the launching intent in init. They go into the
     * request only when both are non-null and the filters differ from the defaults.
     */
    public String latitude;

    public String longitude;

    @BindView(R.id.borrowings_filters_activity_ValmerioActionBar)
    ValmerioActionBar mValmerioActionBar;

    @BindView(R.id.borrowings_filters_activity_location_SeekBarWithLabelsView)
    SeekBarWithLabelsView mLocationSeekBar;

    @BindView(R.id.borrowings_filters_activity_age_SeekBarWithLabelsView)
    SeekBarWithLabelsView mAgeSeekBar;

    @BindView(R.id.borrowings_filters_activity_amount_SeekBarWithLabelsView)
    SeekBarWithLabelsView mAmountSeekBar;

    @BindView(R.id.borrowings_filters_activity_refund_SeekBarWithLabelsView)
    SeekBarWithLabelsView mRefundSeekBar;

    @BindView(R.id.borrowings_filters_activity_donation_SeekBarWithLabelsView)
    SeekBarWithLabelsView mDonationSeekBar;

    @BindView(R.id.borrowings_filters_activity_rating_SeekBarWithLabelsView)
    SeekBarWithLabelsView mRatingSeekBar;

    @BindView(R.id.borrowings_filters_activity_validate_Button)
    Button mValidateButton;

    @BindView(R.id.borrowings_filters_activity_only_new_lendings_Swicth)
    SwitchCompat mNewLendingSwicth;

    @BindView(R.id.borrowings_filters_activity_facebook_friends_Swicth)
    SwitchCompat mFbFriendsSwicth;

    @BindView(R.id.borrowings_filters_activity_gender_man_TextView)
    TextView mManGenderTextView;

    @BindView(R.id.borrowings_filters_activity_gender_woman_TextView)
    TextView mWomanGenderTextView;

    @BindView(R.id.borrowings_filters_activity_gender_man_woman_TextView)
    TextView mManWomanGenderTextView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks the annotated ids up in the
        // activity's views and assigns the fields that every later step uses.
        setContentView(R.layout.borrowings_filters_activity);
        ButterKnife.bind(this);

        // Ranges and default pins are set before init, because init moves pins to stored values
        // inside these ranges and only replaces the defaults when stored filters exist.
        setupSeekBars();
        mValmerioActionBar.setStyle(1);
        mValmerioActionBar.setTitle(R.string.borrowings_filters_activity_title);
        mValmerioActionBar.setDefaultBackIcon();
        mValmerioActionBar.setEndText(R.string.borrowings_filters_activity_reset_filters);

        init();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets init read the new coordinate extras; otherwise getIntent would
        // still return the first launch intent.
        this.setIntent(intent);
        init();
    }

    public final void init() {
        if(getIntent() != null) {
            // A missing extra yields null, which later keeps coordinates out of the request.
            latitude = getIntent().getStringExtra("latitudeExtra");
            longitude = getIntent().getStringExtra("longitudeExtra");
        }

        // SessionStore.init(this) runs before the static instance is read, both here and in
        // onClickOnResetFilters.
        SessionStore.init(this);
        SessionStore appSharedPreferences = SessionStore.instance;
        Gson gson = new Gson();
        SharedPreferences preferences = appSharedPreferences.prefs;
        ListAllBorrowingsRequest request = null;
        // stored filters are kept as JSON
        String filtersJson = preferences.getString("listBorrowingsFilters", null);
        // When nothing is stored, request stays null and the controls keep the defaults from
        // setupSeekBars.
        if (filtersJson != null) {
            request = gson.fromJson(filtersJson, ListAllBorrowingsRequest.class);
        }

        // The first argument of each toFloat call is the same number setupSeekBars uses as that
        // bar's default pin, e.g. 30 for maximum distance and 200/2000 for the amount bounds.
        if (request != null) {
            // MAX DIST
            mLocationSeekBar.adjustPinToValue(1, ActivityNavigator.toFloat(30.0F, request.getMaxDistance()));
            // MIN MAX AGE
            mAgeSeekBar.adjustPinToValue(1, ActivityNavigator.toFloat(30.0F, request.getMaxAge()));
            mAgeSeekBar.adjustPinToValue(0, ActivityNavigator.toFloat(0.0F, request.getMinAge()));
            // GENDER
            onClickOnManWomanGenderTextView(mManWomanGenderTextView);
            // Gender is first reset to the combined option, so a stored gender of null, or any
            // value other than "f" or "m", leaves man+woman highlighted.
            if (request.getGender() != null) {
                if (request.getGender().equals("f")) {
                    onClickOnWomanGenderTextView(mWomanGenderTextView);
                } else if (request.getGender().equals("m")) {
                    onClickOnManGenderTextView(mManGenderTextView);
                }
            }
            // FB FREINDS
            mFbFriendsSwicth.setChecked(request.getFbFriends());
            // MIN MAX AMOUNT
            mAmountSeekBar.adjustPinToValue(1, ActivityNavigator.toFloat(2000.0F, request.getMaxAmount()));
            mAmountSeekBar.adjustPinToValue(0, ActivityNavigator.toFloat(200.0F, request.getMinAmount()));
            //MIN MAX Duration
            mRefundSeekBar.adjustPinToValue(1, ActivityNavigator.toFloat(24.0F, request.getMaxDuration()));
            mRefundSeekBar.adjustPinToValue(0, ActivityNavigator.toFloat(1.0F, request.getMinDuration()));
            // MIN ALLOWED
            mRatingSeekBar.adjustPinToValue(1, ActivityNavigator.toFloat(0.0F, request.getEvalDefined()));
            // Single-thumb bars (location, donation, rating) are always moved through pin index 1
            // and read back with getCurrentMaximum, here, in isDefaultFilters and in
            // onClickOnValidateButton.
            mDonationSeekBar.adjustPinToValue(1, ActivityNavigator.toFloat(1.0F, request.getMinDon()));
            // NEW
            mNewLendingSwicth.setChecked(request.getFbFriends());
        }
    }

    /**
     * Compares every control with the default set in setupSeekBars using exact float equality, so
     * a single pin moved off its default, e.g. minimum age from 0 to 18, makes this false.
     * getGender() == null stands for the combined man+woman choice, since only a lone man or woman
     * selection returns a code.
     */
    public final boolean isDefaultFilters() {
        return mLocationSeekBar.getCurrentMaximum() == 30.0F &&
                mAgeSeekBar.getCurrentMinimum() == 0.0F && mAgeSeekBar.getCurrentMaximum() == 30.0F &&
                getGender() == null &&
                mFbFriendsSwicth.isChecked() == false &&
                mAmountSeekBar.getCurrentMinimum() == 200.0F && mAmountSeekBar.getCurrentMaximum() == 2000.0F &&
                mRefundSeekBar.getCurrentMinimum() == 1.0F && mRefundSeekBar.getCurrentMaximum() == 24.0F &&
                mDonationSeekBar.getCurrentMaximum() == 1.0F &&
                mRatingSeekBar.getCurrentMaximum() == 0.0F &&
                mNewLendingSwicth.isChecked() == false;
    }

    /**
     * Derives the gender code from the drawable ids that highlightGenderButton stores as tags: man
     * highlighted with woman plain gives "m", and the reverse gives "f". When man+woman is
     * highlighted both single buttons carry the plain id, so neither branch matches and null is
     * returned; null views or tags also give null.
     */
    public final String getGender() {
        if (mManGenderTextView != null && mWomanGenderTextView != null
                && mManGenderTextView.getTag() != null && mWomanGenderTextView.getTag() != null) {
            // Tags hold boxed Integer resource ids, so the (int) casts unbox them for the
            // comparison.
            if ((int) mManGenderTextView.getTag() == R.drawable.round_button_blue_grey_stroke
                    && (int) mWomanGenderTextView.getTag() == R.drawable.round_button_transparent_grey_stroke) {
                return "m";
            } else if ((int) mWomanGenderTextView.getTag() == R.drawable.round_button_blue_grey_stroke
                    && (int) mManGenderTextView.getTag() == R.drawable.round_button_transparent_grey_stroke) {
                return "f";
            }
        }

        return null;
    }

    /**
     * Sets each bar's thumb count, bounds, labels and default pins, and resets gender and both
     * switches. The defaults chosen here are the values isDefaultFilters tests against, so the two
     * must change together.
     */
    public final void setupSeekBars() {
        // MAXIMUM LOCATION
        mLocationSeekBar.setNumberOfThumbs(1);
        mLocationSeekBar.setLabelStartTopText(R.string.borrowings_filters_activity_maximum_location);
        mLocationSeekBar.setMin(1.0F);
        mLocationSeekBar.setMax(30.0F);
        mLocationSeekBar.setStartBottomSuffixText(getString(R.string.common_generic_km));
        mLocationSeekBar.setEndBottomSuffixText(getString(R.string.common_generic_km));
        mLocationSeekBar.setProgressionText(getString(R.string.borrowings_filters_activity_location_progression));
        mLocationSeekBar.setEndBottomPrefixTextForMax("+");
        mLocationSeekBar.setProgressionTextForMax(getString(R.string.borrowings_filters_activity_location_max_progression));
        mLocationSeekBar.adjustPinToValue(1, 30.0F);

        // AGE
        mAgeSeekBar.setNumberOfThumbs(2);
        mAgeSeekBar.setLabelStartTopText(R.string.borrowings_filters_activity_age);
        mAgeSeekBar.setMin(0.0F);
        mAgeSeekBar.setMax(30.0F);
        mAgeSeekBar.setProgressionText(getString(R.string.borrowings_filters_activity_age_progression));
        mAgeSeekBar.setEndBottomPrefixTextForMax("+");
        mAgeSeekBar.setProgressionTextForMax(getString(R.string.borrowings_filters_activity_age_max_progression));
        mAgeSeekBar.adjustPinToValue(0, 0.0F);
        mAgeSeekBar.adjustPinToValue(1, 30.0F);

        // GENDER + FACEBOOK FRIENDS
        // Default option => MAN + WOMAN gender and Fb friends isn't checked !
        highlightGenderButton(mManWomanGenderTextView);
        mFbFriendsSwicth.setChecked(false);

        // AMOUNT
        mAmountSeekBar.setNumberOfThumbs(2);
        mAmountSeekBar.setLabelStartTopText(R.string.borrowings_filters_activity_lending_amount);
        mAmountSeekBar.setMin(200.0F);
        mAmountSeekBar.setMax(2000.0F);
        mAmountSeekBar.setSteps(100.0F);
        mAmountSeekBar.setProgressionText(getString(R.string.borrowings_filters_activity_amount_progression));
        mAmountSeekBar.adjustPinToValue(0, 200.0F);
        mAmountSeekBar.adjustPinToValue(1, 2000.0F);

        // REFUND DURATION
        mRefundSeekBar.setNumberOfThumbs(2);
        mRefundSeekBar.setLabelStartTopText(R.string.borrowings_filters_activity_lending_refunding_duration);
        mRefundSeekBar.setMin(1.0F);
        mRefundSeekBar.setMax(24.0F);
        mRefundSeekBar.setProgressionText(getString(R.string.borrowings_filters_activity_refunding_progression));
        mRefundSeekBar.adjustPinToValue(0, 1.0F);
        mRefundSeekBar.adjustPinToValue(1, 24.0F);

        // LENDING MINIMUM DONATION
        mDonationSeekBar.setNumberOfThumbs(1);
        mDonationSeekBar.setLabelStartTopText(R.string.borrowings_filters_activity_lending_minimum_donation);
        mDonationSeekBar.setMin(1.0F);
        mDonationSeekBar.setMax(1000.0F);
        mDonationSeekBar.setSteps(10.0F);
        mDonationSeekBar.setProgressionText(getString(R.string.borrowings_filters_activity_donation_progression));
        mDonationSeekBar.adjustPinToValue(1, 1.0F);

        // LENDING MINIMUM RATING
        mRatingSeekBar.setNumberOfThumbs(1);
        mRatingSeekBar.setLabelStartTopText(R.string.borrowings_filters_activity_lending_minimum_rating);
        mRatingSeekBar.setMin(0.0F);
        mRatingSeekBar.setMax(5.0F);
        mRatingSeekBar.setSteps(0.1F);
        mRatingSeekBar.setFormatDecimal(true);
        mRatingSeekBar.adjustPinToValue(1, 0.0F);

        // NEW LENDING
        mNewLendingSwicth.setChecked(false);
    }

    @OnClick(R.id.borrowings_filters_activity_validate_Button)
    public void onClickOnValidateButton() {
        // A new request is created on each click; with default filters it is returned with no
        // fields set.
        ListAllBorrowingsRequest request = new ListAllBorrowingsWithOffsetRequest();

        if (!isDefaultFilters()) {
            // Coordinates are added only when both are present.
            if (latitude != null && longitude != null) {
                request.setLatitude(latitude);
                request.setLongitude(longitude);
            }

            // -1 means no upper limit
            float currentMaxDistance = mLocationSeekBar.getCurrentMaximum();
            // A pin at or above the bar's maximum is sent as -1. The ternary mixes int -1 with a
            // float, so -1 is promoted to -1.0F and the string becomes "-1.0"; a pin at 12 gives
            // "12.0".
            request.setMaxDistance(String.valueOf(currentMaxDistance >= mLocationSeekBar.getMax() ? -1 : currentMaxDistance));
            float currentMaxAge = mAgeSeekBar.getCurrentMaximum();
            request.setMinAge(String.valueOf(mAgeSeekBar.getCurrentMinimum()));
            // Same rule as distance, written with a negated test: a maximum age of 30 gives "-1.0"
            // and 25 gives "25.0". The other bounds are sent as they are, e.g. amount "200.0" and
            // "2000.0".
            request.setMaxAge(String.valueOf(!(currentMaxAge >= mAgeSeekBar.getMax()) ? currentMaxAge : -1));
            // This is null when man+woman is selected, so no gender is set.
            request.setGender(getGender());
            request.setFbFriends(mFbFriendsSwicth.isChecked());
            request.setMinAmount(String.valueOf(mAmountSeekBar.getCurrentMinimum()));
            request.setMaxAmount(String.valueOf(mAmountSeekBar.getCurrentMaximum()));
            request.setMinDuration(String.valueOf(mRefundSeekBar.getCurrentMinimum()));
            request.setMaxDuration(String.valueOf(mRefundSeekBar.getCurrentMaximum()));
            request.setMinDon(String.valueOf(mDonationSeekBar.getCurrentMaximum()));
            request.setEvalDefined(String.valueOf(mRatingSeekBar.getCurrentMaximum()));
        }

        Intent intent = new Intent();
        // The caller receives the request under "filtersExtra" together with RESULT_OK.
        intent.putExtra("filtersExtra", request);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.valmerio_action_bar_view_end_TextView})
    public void onClickOnResetFilters(View value) {
        // reset seerkbars positions
        if (!isDefaultFilters()) {
            // setupSeekBars also resets gender and both switches. Afterwards isDefaultFilters
            // holds, so the validate call below returns an empty request.
            setupSeekBars();
        }
        // reset stored filters
        SessionStore.init(this);
        SessionStore.instance.saveBorrowingsFilters(null);
        // return the reset filters to the caller
        onClickOnValidateButton();
    }

    @OnClick(R.id.borrowings_filters_activity_gender_man_TextView)
    public void onClickOnManGenderTextView(View value) {
        // The clicked view is not used; each handler highlights its own field, which lets init
        // call these handlers with the field itself.
        highlightGenderButton(mManGenderTextView);
    }

    @OnClick(R.id.borrowings_filters_activity_gender_woman_TextView)
    public void onClickOnWomanGenderTextView(View value) {
        highlightGenderButton(mWomanGenderTextView);
    }

    @OnClick(R.id.borrowings_filters_activity_gender_man_woman_TextView)
    public void onClickOnManWomanGenderTextView(View value) {
        highlightGenderButton(mManWomanGenderTextView);
    }

    /**
     * Resets all three buttons to the plain drawable, the accent text colour and the plain tag,
     * then marks only the chosen one. This leaves exactly one button carrying the highlighted tag
     * that getGender reads.
     */
    public final void highlightGenderButton(TextView highlightedTextView) {
        // reset all textviews
        Drawable greyRoundStrokeDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.round_button_transparent_grey_stroke);
        mManGenderTextView.setBackground(greyRoundStrokeDrawable);
        mWomanGenderTextView.setBackground(greyRoundStrokeDrawable);
        mManWomanGenderTextView.setBackground(greyRoundStrokeDrawable);
        // set text color to accent
        mManGenderTextView.setTextColor(ContextCompat.getColor(this,  R.color.colorAccent));
        mWomanGenderTextView.setTextColor(ContextCompat.getColor(this,  R.color.colorAccent));
        mManWomanGenderTextView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        // save in tags
        mManGenderTextView.setTag(R.drawable.round_button_transparent_grey_stroke);
        mWomanGenderTextView.setTag(R.drawable.round_button_transparent_grey_stroke);
        mManWomanGenderTextView.setTag(R.drawable.round_button_transparent_grey_stroke);
        // highlight the selected textview
        highlightedTextView.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.round_button_blue_grey_stroke));
        highlightedTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
        // save in tag
        highlightedTextView.setTag(R.drawable.round_button_blue_grey_stroke);
    }
}

/*
 * A FrameLayout screen for starting a borrowing: it inflates its layout, binds its views through
 * ButterKnife and registers an ErrorDisplayBuilder of numbered states with ErrorDialogs. refresh
 * shows the progress state, may fetch a location, and loads user data through
 * BorrowingHomeCallback, which either shows the payment-default state or requests borrowing
 * limits. Title edits and duration choices re-run validateForm to toggle Continue; Continue checks
 * the amount against borrowingLimits, builds a CreateBorrowingRequest and opens
 * ConfirmNewBorrowingActivity. Attaching re-registers the state builder and the
 * professional-situation listener, and detaching releases them along with location updates.
 */
package com.dornero.valmerio.home.borrowings.creation;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.session.UserState;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingLimits;
import com.dornero.valmerio.api.valmerio.models.borrowings.CreateBorrowingRequest;
import com.dornero.valmerio.valmerio_card.MyValmerioCardFragment;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.kyc.utils.KycStatus;
import com.dornero.valmerio.lendings.ProfessionalSituationView;
import com.dornero.valmerio.lendings.my.MyBorrowingsLendingsActivity;
import com.dornero.valmerio.user_menu.UserMenuActivity;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;
import com.dornero.valmerio.utils.ui.payment.def.PaymentDefaultRegularizationView;
import com.dornero.valmerio.utils.ui.views.EditTextLabel;
import com.dornero.valmerio.utils.ui.views.EditTextSpinner;
import com.dornero.valmerio.utils.ui.views.SeekBarWithTitleAndLimits;

import app.util.ActivityLauncher;
import app.util.ActivityNavigator;
import app.support.ActionDispatcher;
import app.support.LocationHelper;
import app.support.PermissionHelper;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

/**
 * The view is its own listener for the title field, seek bars, duration spinner, location helper,
 * home refresh, professional situation and payment regularization; several of these callbacks are
 * empty.
 */
public class NewBorrowingHomeView extends FrameLayout implements TextWatcher,
        SeekBarWithTitleAndLimits.OnSeekBarValueChangeListener,
        LocationHelper.LocationCallback,
        EditTextSpinner.OnItemSelectedListener,
        HomeActivity.Refreshable,
        ProfessionalSituationView.ProfessionalSituationListener,
        PaymentDefaultRegularizationView.PaymentDefaultRegularizationListener {

    /**
     * All annotated fields are assigned by NewBorrowingHomeView_ViewBinding, which
     * ButterKnife.bind in the constructor runs; they are null before that call.
     */
    @BindView(R.id.home_activity_new_borrowing_view_PaymentDefaultRegularizationView)
    PaymentDefaultRegularizationView mPaymentDefaultRegularizationView;
    @BindView(R.id.home_activity_new_borrowing_view_no_card_placeholder_view)
    ViewGroup mNoCardPlaceHolderView;
    @BindView(R.id.home_activity_new_borrowing_borrowing_duration_EditTextSpinner)
    EditTextSpinner mDurationSpinner;
    @BindView(R.id.home_new_activity_new_borrowing_view_ValmerioActionBar)
    ValmerioActionBar mValmerioActionBar;
    @BindView(R.id.home_activity_new_borrowing_view_cannot_create_borrowing_view_order_my_card_Button)
    Button mOrderMyCardButton;
    @BindView(R.id.home_activity_new_borrowing_view_cannot_create_borrowing_view_no_thanks_Button)
    Button mNoThanksButton;
    @BindView(R.id.home_activity_new_borrowing_borrowing_title_EditTextLabel)
    EditTextLabel mTitleEditText;
    @BindView(R.id.home_activity_new_borrowing_borrowing_description_EditTextLabel)
    EditTextLabel mDescriptionEditText;
    @BindView(R.id.home_activity_new_borrowing_view_cannot_create_borrowing_view_explanation_TextView)
    TextView mExplanationTextView;
    @BindView(R.id.home_activity_new_borrowing_continue_Button)
    Button mContinueButton;
    @BindView(R.id.home_activity_new_borrowing_view_ProfessionalSituationView)
    ProfessionalSituationView mProfessionalSituationView;
    @BindView(R.id.home_activity_new_borrowing_borrowing_amount_SeekBar)
    SeekBarWithTitleAndLimits mAmountSeekBar;
    @BindView(R.id.home_activity_new_borrowing_borrowing_donation_SeekBar)
    SeekBarWithTitleAndLimits mDonationSeekBar;
    /**
     * Helper for a pending location request; refresh replaces it, and onLocation or detaching
     * stops and clears it.
     */
    public LocationHelper locationProvider;
    private ErrorDisplayBuilder mErrorDisplayBuilder;
    /**
     * Last known fix, which may stay null; Continue then sends null latitude and longitude.
     */
    public Location location;
    /**
     * Must be a HomeActivity at runtime, since the order-card click casts it.
     */
    public MyValmerioCardFragment.CardFragmentView cardListener;
    /**
     * Read without a null check by onClickOnContinueButton, so it must be assigned before Continue
     * can pass validation; nothing in this class assigns it.
     */
    public BorrowingLimits borrowingLimits;
    /**
     * Lowest spinner position validateForm accepts; anything below counts as no duration chosen.
     */
    public static final int DEFAULT_VALUE = 0;

    public NewBorrowingHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating must come before binding, because the lookups search the views this inflation
        // adds to this layout.
        inflate(getContext(), R.layout.home_activity_new_borrowing_view, this);
        ButterKnife.bind(this, this);

        // View states: 1 the form, 2 the progress bar (until refresh has loaded the profile), 3 the
        // professional situation, 4 the explanation when borrowing is not possible yet, 6 the
        // payment default.
        ErrorDisplayBuilder builder = new ErrorDisplayBuilder(this, this);
        builder.addView(1, R.id.home_activity_new_borrowing_view_form_NestedScrollView);
        builder.addView(2, R.id.home_activity_new_borrowing_view_ProgressBar);
        builder.addView(3, R.id.home_activity_new_borrowing_view_ProfessionalSituationView);
        builder.addView(4, R.id.home_activity_new_borrowing_view_no_card_placeholder_view);
        builder.addView(6, R.id.home_activity_new_borrowing_view_PaymentDefaultRegularizationView);
        builder.defaultState = 2;
        mErrorDisplayBuilder = builder;
        ErrorDialogs.register(builder);

        mValmerioActionBar.setTitle(R.string.home_activity_new_borrowing_view_title);
        // Only the title is watched; description edits do not re-run validation.
        mTitleEditText.addTextWatcher(this);
        // Durations of 1 to 24 months (position + 1), amounts of 200 to 2000 by 100, as the
        // borrowings filters offer them; the donation range follows the borrowable amount.
        String[] durations = new String[24];
        for (int i = 0; i < durations.length; i++) {
            durations[i] = getContext().getString(R.string.home_activity_new_borrowing_view_duration_format, i + 1);
        }
        mDurationSpinner.setItems(durations);
        mDurationSpinner.setTitle(R.string.common_generic_duration);
        mDurationSpinner.setOnEditTextSpinnerListener(this);
        mAmountSeekBar.setLeftText(getContext().getString(R.string.common_generic_amount));
        mAmountSeekBar.setRange(200, 2000);
        mAmountSeekBar.setOnSeekBarValueChangeListener(this);
        mDonationSeekBar.setLeftText(getContext().getString(R.string.common_generic_gift));
        // The donation range stays empty until updateDonationRange receives a borrowable amount.
        mDonationSeekBar.setRange(0, 0);
        mDonationSeekBar.setOnSeekBarValueChangeListener(this);
        mPaymentDefaultRegularizationView.setPaymentDefaultRegularizationViewListener(this);
    }

    /**
     * Always returns ConstraintLayout params sized 0 by 0, which ConstraintLayout treats as match
     * constraints, pinned to the parent's top and sides with the bottom above the bottom bar
     * background. The cast assumes the parent set ConstraintLayout params or none; any other type
     * throws ClassCastException.
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) super.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ConstraintLayout.LayoutParams(0, 0);
        }
        layoutParams.width = 0;
        layoutParams.height = 0;
        layoutParams.bottomToTop = R.id.home_activity_bottom_bar_background_view;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        return layoutParams;
    }

    /**
     * The old helper is stopped before it is replaced so its updates end, and a live request is
     * made only when no instant fix exists and a provider is enabled. The user data load does not
     * wait for the location, which may arrive later through onLocation.
     */
    @Override
    public void refresh() {
        ErrorDialogs.show(2, this, false);
        /* Update user location. */
        if (PermissionHelper.isGranted(getContext(), "android.permission.ACCESS_FINE_LOCATION")) {
            if (locationProvider != null) {
                locationProvider.stopUpdates();
            }
            locationProvider = new LocationHelper();
            location = LocationHelper.getLocationInstantly(getContext());
            if (location == null && locationProvider.hasEnabledProvider(getContext())) {
                locationProvider.requestLocation(getContext(), NewBorrowingHomeView.this);
            }
        }

        ActionDispatcher.loadUserData(new BorrowingHomeCallback(this));
    }

    @OnClick
    public void onClickOnNoThanksButton() {
        UserState.getInstance();
        // A null KYC status is treated as MISSING_INFORMATION; the three listed statuses open
        // CreateBorrowingWithoutCardActivity and any other status only shows a toast.
        final KycStatus status = KycStatus.fromApiStatus(UserState.getInstance().userStatus.getKycStatus());
        final KycStatus kycStatus = status == null ? KycStatus.MISSING_INFORMATION : status;

        switch (kycStatus) {
            case PENDING_TREEZOR_VALIDATION:
            case MISSING_INFORMATION:
            case PENDING_VALMERIO_VALIDATION:
                CreateBorrowingWithoutCardActivity.launch(getContext());
                break;
            default:
                Toast.makeText(getContext(), "No actions...", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @OnClick
    public void onClickOnOrderCardButton(View v) {
        // No-op while no card listener has been set through setMyCardListener.
        if (cardListener != null) {
            ((HomeActivity) cardListener).showMyCard();
        }
    }

    /**
     * Bound to the action bar end text; opens MyBorrowingsLendingsActivity with the screenExtra
     * value for borrowings.
     */
    @OnClick
    public void onClickOnMyBorrowings(View v) {
        Context context = getContext();
        Intent intent = new Intent(context, MyBorrowingsLendingsActivity.class);
        intent.putExtra("screenExtra", "screenBorrowingsExtra");
        ActivityNavigator.startActivity(context, intent, false);
    }

    @OnClick
    public void onClickOnContinueButton(View v) {
        // Validation is re-run on click, then the amount is checked against the borrowable amount:
        // 1500 against 1000 shows a dialog naming 1000 and stops there.
        if (validateForm()) {
            if (mAmountSeekBar.getCurrentProgress() > borrowingLimits.getBorrowableAmount()) {
                SimpleDialog.Builder builder = new SimpleDialog.Builder(getContext());
                UserState.getInstance();
                builder.message = getContext().getString(R.string.home_activity_new_borrowing_view_amount_superior_borrowable_amount,
                        borrowingLimits.getBorrowableAmount());
                builder.create().show();
            } else {
                // The progress state is shown before the confirmation activity opens.
                ErrorDialogs.show(2, this, true);
                String amount = String.valueOf(mAmountSeekBar.getCurrentProgress());
                String duration = String.valueOf(mDurationSpinner.getSelectedPosition() + 1);
                String title = mTitleEditText.getText();
                String description = mDescriptionEditText.getText();
                // The donation seek bar value is sent as localRate.
                String localRate = String.valueOf(mDonationSeekBar.getCurrentProgress());
                // The rate starts at 5.5 percent and grows 0.16 points per month above one, as a
                // fraction: 1 month gives 0.055, 12 gives (5.5 + 0.16 * 11) / 100 = 0.0726, 24
                // gives 0.0918.
                double rate = (5.5 + 0.16 * (Double.valueOf(duration) - 1)) / 100;

                String latitude = null;
                String longitude = null;
                if (location != null) {
                    latitude = String.valueOf(location.getLatitude());
                    longitude = String.valueOf(location.getLongitude());
                }
                Context context = getContext();
                CreateBorrowingRequest request = new CreateBorrowingRequest(
                        amount,
                        duration,
                        title,
                        description,
                        localRate,
                        latitude,
                        longitude,
                        String.valueOf(rate));
                Intent intent = new Intent(context, ConfirmNewBorrowingActivity.class);
                intent.putExtra("createBorrowingRequestExtra", request);
                // The request travels as the createBorrowingRequestExtra extra; this view does not
                // submit it itself.
                ActivityNavigator.startActivity(context, intent, false);
            }
        }
    }

    /**
     * Bound to the action bar start image; opens UserMenuActivity.
     */
    @OnClick
    public void onProfileClicked() {
        Context context = getContext();
        ActivityLauncher.launch(context, UserMenuActivity.class, context, false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow calls ErrorDialogs.unregister, so each attach registers the state
        // builder again; the listener set here is cleared on detach.
        ErrorDialogs.unregister(this);
        ErrorDialogs.register(mErrorDisplayBuilder);
        mProfessionalSituationView.setProfessionalSituationViewListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing the listener and stopping location updates keeps callbacks from reaching a
        // detached view; super is called last.
        mProfessionalSituationView.setProfessionalSituationViewListener(null);
        ErrorDialogs.unregister(this);
        if (locationProvider != null) {
            locationProvider.stopUpdates();
            locationProvider = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onPrimaryActionStarted() {
    }

    @Override
    public void onNotNowClicked() {
    }

    /**
     * Seek bar moves do not re-run validation, which depends only on title and duration.
     */
    @Override
    public void onSeekBarValueChanged() {
    }

    /**
     * Each title edit re-runs validateForm, enabling Continue once the title is non-empty.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        validateForm();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onItemSelected(EditTextSpinner spinner) {
        validateForm();
    }

    @Override
    public void onLocation(Location location) {
        // Only the first fix is kept: the helper is stopped and dropped, and the next refresh
        // creates a new one.
        this.location = location;
        if (locationProvider != null) {
            locationProvider.stopUpdates();
        }
        locationProvider = null;
    }

    /**
     * Returns true only with a non-empty title and a duration position of at least 0, and makes
     * Continue match, touching it only when its state differs. Example: title "Bike" at position 3
     * gives true and enables Continue; an empty title gives false and disables it. Description,
     * amount and donation are not checked.
     */
    public boolean validateForm() {
        if (!TextUtils.isEmpty(mTitleEditText.getText())
                && mDurationSpinner.getSelectedPosition() >= DEFAULT_VALUE) {
            if (!mContinueButton.isEnabled()) {
                mContinueButton.setEnabled(true);
            }
            return true;
        } else {
            if (mContinueButton.isEnabled()) {
                mContinueButton.setEnabled(false);
            }
            return false;
        }
    }

    /**
     * Donation bounds are 5 percent and half of the borrowable amount, truncated: 1000 gives 50 to
     * 500, 1999 gives 99 to 999, and 0 gives 0 to 0.
     */
    public void updateDonationRange(int borrowableAmount) {
        int donationAmountLimiteds = (int) (borrowableAmount * 0.05);
        int donationAmountMaximum = borrowableAmount / 2;
        mDonationSeekBar.setMin(donationAmountLimiteds);
        mDonationSeekBar.setMax(donationAmountMaximum);
    }

    public void setMyCardListener(MyValmerioCardFragment.CardFragmentView listener) {
        cardListener = listener;
    }

    @Override
    public void onRegularizationResult(boolean success) {
        // Only a successful regularization reloads the screen; a failure leaves the current state
        // shown.
        if (success) {
            refresh();
        }
    }
}

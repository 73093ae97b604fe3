/*
 * Shows a borrowing request for final confirmation and publishes it. onCreate registers two
 * display states with ErrorDialogs, binds the views and calls init. init reads the request from
 * the intent and asks for bank info through BankInfoCallback. showBorrowingDetails switches to the
 * content state and fills the amount, commission, donation and net total. Publishing goes through
 * a confirm dialog and sends the request to CreateBorrowingCallback. onActivityResult uploads a
 * new profile picture for request code 89; for code 90 it either shows the details or finishes.
 */
package com.dornero.valmerio.home.borrowings.creation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.CreateBorrowingRequest;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserRequest;
import com.dornero.valmerio.home.borrowings.utils.SmallBorrowingDetailsView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;
import com.dornero.valmerio.utils.ui.pdf.ShowPdfActivity;
import com.dornero.valmerio.utils.ui.views.LabelWithValueView;

import app.base.BaseActivity;
import app.borrowings.BankInfoCallback;
import app.borrowings.CreateBorrowingCallback;
import app.borrowings.UpdateUserCallback;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;
import app.session.UserState;
import app.util.ActivityNavigator;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import androidx.core.content.ContextCompat;

public class ConfirmNewBorrowingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @BindView(R.id.confirm_new_borrowing_activity_ValmerioActionBar)
    ValmerioActionBar mValmerioActionBar;

    @BindView(R.id.confirm_new_borrowing_activity_SmallBorrowingDetailsView)
    SmallBorrowingDetailsView mSmallBorrowingDetailsView;

    @BindView(R.id.confirm_new_borrowing_activity_description_TextView)
    TextView mDescriptionTextView;

    @BindView(R.id.confirm_new_borrowing_activity_amount_LabelWithValueView)
    LabelWithValueView mAmountLabelWithValueView;

    @BindView(R.id.confirm_new_borrowing_activity_valmerio_comission_LabelWithValueView)
    LabelWithValueView mValmerioComissionLabelWithValueView;

    @BindView(R.id.confirm_new_borrowing_activity_donation_LabelWithValueView)
    LabelWithValueView mDonationLabelWithValueView;

    @BindView(R.id.confirm_new_borrowing_activity_accept_borrowing_request_CheckBox)
    CheckBox mAcceptCheckBox;

    @BindView(R.id.confirm_new_borrowing_activity_publish_Button)
    Button mPublishButton;

    @BindView(R.id.confirm_new_borrowing_activity_accept_borrowing_request_TextView)
    TextView mAcceptTextView;
    /**
     * Tracks which explanation is shown: false means the short text, and each read-more click
     * flips it.
     */
    public boolean readMoreExpanded = false;
    @BindView(R.id.confirm_new_borrowing_activity_read_more_TextView)
    TextView mTvReadMore;
    @BindView(R.id.confirm_new_borrowing_activity_small_info_TextView)
    TextView mTvExplanation;
    @BindView(R.id.confirm_new_borrowing_activity_total_1_LabelWithValueView)
    LabelWithValueView mTotalLabel1WithValueView;
    /**
     * The request read from the intent extra in init. When it is null, showBorrowingDetails leaves
     * the detail views and labels unfilled.
     */
    public CreateBorrowingRequest borrowingRequest;
    /**
     * Returned by isPinRequired; it starts true and turns false only after a successful picture
     * result with code 89.
     */
    public boolean mandateRequired = true;

    @Override
    public final boolean isPinRequired() {
        return mandateRequired;
    }

    /**
     * Switches to state 1056, which onCreate maps to the scroll view, before filling the labels,
     * so the content is shown even when no request is set.
     */
    public final void showBorrowingDetails() {

        ErrorDialogs.show(1056, this, false);

        if (borrowingRequest != null) {
            mSmallBorrowingDetailsView.bindBorrowing(borrowingRequest);

            if (!TextUtils.isEmpty(borrowingRequest.getDescription())) {
                mDescriptionTextView.setText(borrowingRequest.getDescription());
            }

            final float duration = Float.valueOf(borrowingRequest.getNumberOfMonths());
            final float borrowingAmount = Float.valueOf(borrowingRequest.getAmount());
            final float donationAmount = Float.valueOf(borrowingRequest.getDonation());
            final float valmerioComission = Float.valueOf(borrowingRequest.getCommission());

            // The commission is a rate on the amount, rounded up to the euro. For
            // example, a rate of 0.055 on 200 gives 11.0, and the label shows 11.
            final int valmerioComissionTotal = (int) Math.ceil(valmerioComission * borrowingAmount);

            mAmountLabelWithValueView.setValueText(ActivityNavigator.formatAmount(borrowingAmount)  + "\u20ac");
            mValmerioComissionLabelWithValueView.setValueText(ActivityNavigator.formatAmount(valmerioComissionTotal)  + "\u20ac");
            mDonationLabelWithValueView.setValueText(ActivityNavigator.formatAmount(donationAmount)  + "\u20ac");
            // The net total subtracts the rounded commission and the donation from the amount. For
            // example, an amount of 200, commission 11 and donation 5 pass 184.0 to formatAmount.
            mTotalLabel1WithValueView.setValueText(ActivityNavigator.formatAmount(borrowingAmount - valmerioComissionTotal - donationAmount)  + "\u20ac");
        }
    }

    /**
     * Called from both onCreate and onNewIntent. Each call re-reads the extra and starts a new
     * bank-info request, observed on the main thread so the callback runs on the UI thread.
     */
    public final void init() {
        // Read extras.
        final Intent intent = getIntent();
        // If there is no intent, borrowingRequest keeps its earlier value.
        if (intent != null) {
            borrowingRequest = (CreateBorrowingRequest) intent.getSerializableExtra("createBorrowingRequestExtra");
        }

        // Get bank info.
        ValmerioApplication.apiService.getBankInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BankInfoCallback(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.confirm_new_borrowing_activity);

        // Error handler
        ErrorDisplayBuilder builder = ErrorDisplayBuilder.create(this);
        // 1056 and 1057 are the state numbers later passed to ErrorDialogs.show. 1057, the
        // progress bar, is set as the default state, and showBorrowingDetails switches to 1056.
        builder.addView(1056, R.id.confirm_new_borrowing_activity_NestedScrollView);
        builder.addView(1057, R.id.confirm_new_borrowing_activity_ProgressBar);
        builder.defaultState = 1057;
        ErrorDialogs.register(builder);

        // Binding must follow setContentView, because every bound view is looked up in that
        // layout.
        ButterKnife.bind(this);

        // Top bar.
        mValmerioActionBar.setTitle(R.string.confirm_new_borrowing_activity_title);
        mValmerioActionBar.setStyle(2);
        mValmerioActionBar.setStartImage(R.drawable.ic_previous_white, true);

        // Image profile.
        mSmallBorrowingDetailsView.setProgressionVisibility(View.GONE);

        // Amount.
        mAmountLabelWithValueView.setLabelText(R.string.confirm_new_borrowing_activity_amount);
        mAmountLabelWithValueView.setValueTextColor(ContextCompat.getColor(this, R.color.text_color_black));
        mAmountLabelWithValueView.setLabelTypeFace(Typeface.createFromAsset(this.getAssets(), "fonts/noirpro_light.otf"));

        // Valmerio comission.
        mValmerioComissionLabelWithValueView.setLabelText(R.string.confirm_new_borrowing_activity_valmerio_comission);
        mValmerioComissionLabelWithValueView.setValueTextColor(ContextCompat.getColor(this, R.color.text_color_black));
        mValmerioComissionLabelWithValueView.setLabelTypeFace(Typeface.createFromAsset(this.getAssets(), "fonts/noirpro_light.otf"));

        // Donation.
        mDonationLabelWithValueView.setLabelText(R.string.confirm_new_borrowing_activity_proposed_donation);
        mDonationLabelWithValueView.setValueTextColor(ContextCompat.getColor(this, R.color.text_color_black));
        mDonationLabelWithValueView.setLabelTypeFace(Typeface.createFromAsset(this.getAssets(), "fonts/noirpro_light.otf"));

        // Total.
        mTotalLabel1WithValueView.setLabelText(R.string.confirm_new_borrowing_activity_total_1);
        mTotalLabel1WithValueView.setLabelTypeFace(Typeface.createFromAsset(this.getAssets(), "fonts/noirpro_light.otf"));

        // Checkbox.
        mAcceptCheckBox.setOnCheckedChangeListener(this);

        // init runs after binding, so the views exist when the bank-info response arrives.
        init();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with code 89 takes this path. An unsuccessful 89 also fails the
        // check for 90 and is ignored.
        if (resultCode == RESULT_OK && requestCode == 89){
            mandateRequired = false;
            mSmallBorrowingDetailsView.handleImageResult(requestCode, resultCode, data);


            // Update user picture url
            GetUserInfoResponse userInfoResponse = UserState.getInstance().userInfo;
            // Builds year-month-day without zero padding; Calendar.MONTH is zero-based, hence the
            // +1. For example, 5 March 1990 gives 1990-3-5.
            String birthDate = userInfoResponse.getDateOfBirth().get(Calendar.YEAR) + "-" + (userInfoResponse.getDateOfBirth().get(Calendar.MONTH) + 1) + "-" + userInfoResponse.getDateOfBirth().get(Calendar.DAY_OF_MONTH);
            // The update reuses the stored names, card token and job position, and passes null as
            // the fourth argument.
            UpdateUserRequest updateUserRequest = new UpdateUserRequest(userInfoResponse.getFirstName(), userInfoResponse.getLastName(), birthDate, null, userInfoResponse.getCardToken(), userInfoResponse.getJobPosition());

            // Save profile photo in the background.
            final Bitmap bitmap = mSmallBorrowingDetailsView.getBitmapProfilPhoto();
            // When no bitmap is available, profilePicture stays null and that null is set on the
            // request.
            String profilePicture = null;
            if (bitmap != null) {
                profilePicture = ActivityNavigator.encodeBitmap(bitmap);
            }
            updateUserRequest.setProfilePicture(profilePicture);

            // Send API request
            ValmerioApplication.apiService.updateUser(updateUserRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UpdateUserCallback(this));
        }
        else if (requestCode == 90){

            // Any other result, including a cancel, shows the mandate-not-signed toast and closes
            // the screen.
            if (resultCode == RESULT_OK){
                showBorrowingDetails();
            }
            else {
                Toast.makeText(this, this.getString(R.string.confirm_new_borrowing_activity_mandate_not_signed_error), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Nothing is sent until the dialog's main button is pressed; no listener is set for the
     * secondary button here.
     */
    @OnClick(R.id.confirm_new_borrowing_activity_publish_Button)
    public void onClickOnPublishButton(View v) {
        final SimpleDialog.Builder builder = new SimpleDialog.Builder(this);

        builder.title = getString(R.string.confirm_new_borrowing_activity_confirm_title);
        builder.message = getString(R.string.confirm_new_borrowing_activity_confirm_message);

        builder.mainButtonText = getString(R.string.common_generic_confirm);
        builder.secondaryButtonText = getString(R.string.common_generic_cancel);

        builder.mainButtonListener = new SimpleDialog.OnMainButtonClickListener() {
            @Override
            public final void onClick() {
                // Shows the progress state 1057 while the request runs, and
                // CreateBorrowingCallback receives the response.
                ErrorDialogs.show(1057, ConfirmNewBorrowingActivity.this, true);

                ValmerioApplication.apiService.createBorrowingRequest(borrowingRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CreateBorrowingCallback(ConfirmNewBorrowingActivity.this));
            }
        };
        builder.create().show();
    }

    /**
     * init reads getIntent, so setIntent must come first; otherwise the previous request extra
     * would be read again.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Update Intent variable.
        this.setIntent(intent);

        // If this activity needs to process newIntent.
        this.init();
    }

    /**
     * The publish button follows the check box only while a profile picture is present. Without
     * one, checking the box changes nothing here.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!mSmallBorrowingDetailsView.isProfilePictureMissing()){
            mPublishButton.setEnabled(isChecked);
        }
    }

    @OnClick(R.id.confirm_new_borrowing_activity_accept_borrowing_request_TextView)
    public void onClickOnAcceptTextView(){

        // Builds the contract address by replacing the {server} placeholder with the API base URL
        // string resource.
        final String filePath = "{server}borrowing/getEmptyContract".replace("{server}", getString(R.string.valmerio_api_base_url));

        ShowPdfActivity.launch(this, filePath, this.getString(R.string.confirm_new_borrowing_activity_borrowing_empty_contract), true, false, this.getString(R.string.confirm_new_borrowing_activity_borrowing_empty_contract_filename));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Enables publish when isProfilePictureMissing is true and the box is checked; this method
        // never disables the button.
        if (mSmallBorrowingDetailsView.isProfilePictureMissing() && mAcceptCheckBox.isChecked()){
            mPublishButton.setEnabled(true);
        }
    }

    /**
     * Each click swaps between the short and full explanation and between the read-more and
     * read-less labels.
     */
    @OnClick(R.id.confirm_new_borrowing_activity_read_more_TextView)
    public void onClickOnReadMoreTextView(View v){
        if (readMoreExpanded){
            mTvExplanation.setText(getResources().getString(R.string.confirm_new_borrowing_activity_info_small));
            mTvReadMore.setText(getResources().getString(R.string.common_generic_read_more));
            readMoreExpanded = false;
        }
        else {
            mTvExplanation.setText(getResources().getString(R.string.confirm_new_borrowing_activity_info_full));
            mTvReadMore.setText(getResources().getString(R.string.common_generic_read_less));
            readMoreExpanded = true;
        }
    }
}

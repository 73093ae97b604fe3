/*
 * Shows the review screen for a lending. init reads the lending request and the borrowing from the
 * launching intent and fills the title, amount, donation and duration rows; it finishes the
 * activity when the borrowing or its details are missing. The validate button is enabled only
 * while the sign checkbox is ticked. Pressing it switches to the progress state, then either
 * submits the lending, starts a top-up whose result comes back through onActivityResult, or
 * fetches bank details through RibInfoCallback. Which of these happens depends on whether top-up
 * is blocked, on the KYC status, and on whether the balance covers the amount.
 */
package com.dornero.valmerio.lendings.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingRequest;
import com.dornero.valmerio.api.valmerio.models.lendings.CreateLendingRequest;
import com.dornero.valmerio.kyc.utils.KycStatus;
import com.dornero.valmerio.top_up.TopUpActivity;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.pdf.ShowPdfActivity;
import com.dornero.valmerio.utils.ui.views.LabelWithValueView;

import app.session.UserState;

import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

import app.schedulers.IoScheduler;

import rx.android.schedulers.AndroidSchedulers;

import app.util.ActivityNavigator;

import app.lending.review.RibInfoCallback;
import app.lending.review.CreateLendingCallback;

public class ReviewLendingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    public static final int DEFAULT_CODE = 0;

    @BindView(R.id.confirm_lending_activity_ValmerioActionBar)
    ValmerioActionBar mValmerioActionBar;

    @BindView(R.id.confirm_lending_activity_amount)
    LabelWithValueView mAmountLabelValueView;

    @BindView(R.id.confirm_lending_activity_donation)
    LabelWithValueView mDonationLabelValueView;

    @BindView(R.id.confirm_lending_activity_duration)
    LabelWithValueView mDurationLabelValueView;

    @BindView(R.id.confirm_lending_validate_Button)
    Button mValidateButton;

    @BindView(R.id.confirm_lending_anonymous_CheckBox)
    CheckBox mAnonymousCheckBox;

    @BindView(R.id.confirm_lending_sign_CheckBox)
    CheckBox mSignCheckBox;

    @BindView(R.id.confirm_lending_activity_title_TextView)
    TextView mTitleTextView;

    @BindView(R.id.tv_explanation)
    TextView mTvExplanation;

    @BindView(R.id.tv_read_more)
    TextView mTvReadMore;

    /**
     * Tracks which explanation text is shown; it starts false, so the first read-more tap shows
     * the full text.
     */
    public boolean explanationExpanded = false;

    /**
     * Set by init from createLendingRequestExtra and sent unchanged by submitLending; its amount
     * is compared with the balance on validate.
     */
    public CreateLendingRequest createLendingRequest;

    public BorrowingRequest borrowingRequest;

    public String message;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 90, the one passed to TopUpActivity.start, is handled. A successful
        // top-up goes on to submit the lending; any other result, including a cancel, leaves the
        // progress state for content state 1056.
        switch (requestCode) {
            // --- Top Up CallBack ---
            case 90:
                if (resultCode == RESULT_OK) {
                    submitLending();
                } else {
                    ErrorDialogs.show(1056, ReviewLendingActivity.this, true);
                }
                break;
        }
    }

    @OnClick
    public void onClickOnValidateButton(View v) {
        // Switches to the progress state first. The paths that only show an error message via
        // getRibValmerio never switch back here.
        ErrorDialogs.show(1057, ReviewLendingActivity.this, true);
        // Both values are parsed from strings by toFloat with 0.0f passed as the default.
        final float balance = ActivityNavigator.toFloat(0.0f, UserState.getInstance().userStatus.getBalance());
        final float requiredAmount = ActivityNavigator.toFloat(0.0f, createLendingRequest.getAmount());
        if (UserState.getInstance().userStatus.getTopupBlocked()) {
            // With top-up blocked and KYC not validated, bank details are fetched with the no-KYC
            // message, and the screen returns to state 1056 at once, without waiting for that
            // call.
            if (!UserState.getInstance().userStatus.getKycStatus().equals(KycStatus.VALIDATED.getApiStatus())) {
                ValmerioApplication.apiService
                        .getRibValmerio()
                        .subscribeOn(IoScheduler.getInstance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RibInfoCallback(this, getString(R.string.top_up_activity_error_hipay_lendings_no_kyc)));
                ErrorDialogs.show(1056, this, true);
                return;
            } else {
                // With top-up blocked but KYC validated, a shortfall fetches bank details with the
                // other message instead of opening a top-up.
                if (requiredAmount > balance) {
                    ValmerioApplication.apiService
                            .getRibValmerio()
                            .subscribeOn(IoScheduler.getInstance())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RibInfoCallback(this, getString(R.string.top_up_activity_error_hipay_lendings)));

                    return;
                } else {
                    submitLending();
                    return;
                }
            }
        } else {
            // With top-up allowed, a shortfall opens TopUpActivity with request code 90. Example:
            // balance 20 and amount 50.9 pass 50, since the cast truncates. The progress state
            // stays until onActivityResult.
            if (requiredAmount > balance) {
                TopUpActivity.start(ReviewLendingActivity.this, 90, (int) requiredAmount, R.string.create_lending_activity_top_up_info, false);
            } else {
                submitLending();
                return;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_lending_activity);
        // Binding must run before any view field below is used, since the fields are only assigned
        // by the generated binding.
        ButterKnife.bind(this);

        // State 1056 maps to the scroll view holding the form and 1057 to the progress bar; the
        // ErrorDialogs.show calls in this file switch between them by these codes.
        ErrorDisplayBuilder builder = ErrorDisplayBuilder.create(this);
        builder.addView(1056, R.id.confirm_lending_NestedScrollView);
        builder.addView(1057, R.id.confirm_lending_ProgressBar);
        builder.defaultState = 1056;
        ErrorDialogs.register(builder);

        mValmerioActionBar.setStyle(2);
        mValmerioActionBar.setStartImage(R.drawable.ic_previous_white, true);
        mValmerioActionBar.setTitle(R.string.review_lending_title);

        mAmountLabelValueView.setLabelText(R.string.confirm_lending_my_lending);
        mDonationLabelValueView.setLabelText(R.string.confirm_lending_my_lending_donation);
        mDurationLabelValueView.setLabelText(R.string.confirm_lending_my_lending_duration);

        mAnonymousCheckBox.setOnCheckedChangeListener(this);
        mSignCheckBox.setOnCheckedChangeListener(this);

        // init runs last because it writes into the views set up above and may call finish.
        init();
    }

    public final void init() {
        Intent intent = getIntent();
        // Extras are read only when both required ones are present. Otherwise the fields keep
        // their earlier values, so a new intent without them shows the previous lending again.
        if (intent != null && intent.hasExtra("createLendingRequestExtra") && intent.hasExtra("borrowingExtra")) {
            createLendingRequest = (CreateLendingRequest) intent.getSerializableExtra("createLendingRequestExtra");
            borrowingRequest = (BorrowingRequest) intent.getSerializableExtra("borrowingExtra");
            message = intent.getStringExtra("messageExtra");
        }
        // Finishes unless the borrowing and its details are present. createLendingRequest is also
        // dereferenced below, so it must be set whenever borrowingRequest is.
        if (borrowingRequest != null
                && borrowingRequest != null
                && borrowingRequest.getBorrowingDetailsResponse() != null) {

            final float fullSum = ActivityNavigator.toFloat(0.0f, UserState.getInstance().userStatus.getBalance());
            final float amount = ActivityNavigator.toFloat(0.0f, createLendingRequest.getAmount());

            final String borrowingTitle = borrowingRequest.getTitle();
            final String createAmount = ActivityNavigator.valueOrDefault(createLendingRequest.getAmount(), "0");
            final String borrowAmount = ActivityNavigator.valueOrDefault(borrowingRequest.getAmount(), "0");
            final String donation = ActivityNavigator.valueOrDefault(borrowingRequest.getBorrowingDetailsResponse().getDonationAmount(), "0");
            final String duration = ActivityNavigator.valueOrDefault(borrowingRequest.getNumberOfMonths(), "0");

            mTitleTextView.setText(borrowingTitle);
            // Shows the lent amount over the total borrowing, e.g. "50 / 500€".
            mAmountLabelValueView.setValueText(createAmount + " / " + borrowAmount + "\u20ac");
            mDonationLabelValueView.setValueText(donation + "\u20ac");
            mDurationLabelValueView.setValueText(new StringBuilder().append(duration).append(" ").append(getString(R.string.common_generic_months)).toString());
        } else {
            finish();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes init read the new extras instead of those from the first launch.
        setIntent(intent);
        init();
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Either checkbox triggers this, but only the sign checkbox decides whether validate is
        // enabled.
        if (mSignCheckBox.isChecked()) {
            mValidateButton.setEnabled(true);
        } else {
            mValidateButton.setEnabled(false);
        }
    }

    @OnClick
    public void onReadMoreClicked() {
        if (explanationExpanded) {
            mTvExplanation.setText(getResources().getString(R.string.my_borrowings_explanation_text_1_small));
            mTvReadMore.setText(getResources().getString(R.string.common_generic_read_more));
        } else {
            mTvExplanation.setText(getResources().getString(R.string.my_borrowings_explanation_text_1_full));
            mTvReadMore.setText(getResources().getString(R.string.common_generic_read_less));
        }
        explanationExpanded = !explanationExpanded;
    }

    @OnClick
    public void onClickOnConfirmLendingSignTextView() {
        // Builds the contract URL by putting the base-URL string resource in place of {server};
        // the title and file name come from string resources too.
        ShowPdfActivity.start(this,
                "{server}borrowing/getEmptyContract".replace("{server}", getString(R.string.valmerio_api_base_url)),
                getString(R.string.confirm_new_borrowing_activity_borrowing_empty_contract),
                true,
                false,
                getString(R.string.confirm_new_borrowing_activity_borrowing_empty_contract_filename));
    }

    /**
     * Sends createLendingRequest as built earlier. The result is handled by CreateLendingCallback
     * on the main thread.
     */
    public final void submitLending() {
        // Reached from the validate button and after a successful top-up, so init must already
        // have set createLendingRequest.
        ValmerioApplication.apiService
                .createLending(createLendingRequest)
                .subscribeOn(IoScheduler.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreateLendingCallback(this));
    }
}

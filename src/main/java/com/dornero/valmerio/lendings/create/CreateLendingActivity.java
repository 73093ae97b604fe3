/*
 * Collects the amount, refund type and message for a lending against a borrowing request passed in
 * the intent, then opens the review screen. init loads user status, KYC limits and borrowing
 * details together, zips them into one result off the main thread, and hands it to
 * CreateLendingObserver on the main thread. The content and progress views are registered under
 * the ids 1056 and 1057, and ErrorDialogs.show switches between them during each load. Validation
 * checks the chosen amount against the one-shot limit, reloads user data, stores the profile,
 * builds a CreateLendingRequest and starts ReviewLendingActivity.
 */
package com.dornero.valmerio.lendings.create;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BaseActivity;
import app.session.UserState;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingDetailsResponse;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingRequest;
import com.dornero.valmerio.api.valmerio.models.lendings.CreateLendingRequest;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserStatusResponse;
import com.dornero.valmerio.api.valmerio.models.transfers.KycLimitsResponse;
import com.dornero.valmerio.home.borrowings.ui.BorrowingDetailsSmallView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;
import com.dornero.valmerio.utils.ui.views.EditTextSpinner;

import androidx.core.content.ContextCompat;
import app.schedulers.IoScheduler;
import rx.android.schedulers.AndroidSchedulers;
import app.util.ActivityNavigator;
import app.support.ActionDispatcher;
import combine.ZipFunction;
import app.network.ApiCallback;
import rx.Observable;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;


public class CreateLendingActivity extends BaseActivity {

  @BindView(R.id.create_lending_activity_ValmerioActionBar) ValmerioActionBar mValmerioActionBar;
  @BindView(R.id.create_lending_activity_BorrowingDetailsSmallView)
  BorrowingDetailsSmallView mBorrowingDetailsSmallView;
  @BindView(R.id.create_lending_activity_amount_EditTextSpinner) EditTextSpinner mAmountEditTextSpinner;
  @BindView(R.id.create_lending_activity_refund_monthly_TextView) TextView mMonthlyTextView;
  @BindView(R.id.create_lending_activity_refund_long_term_TextView) TextView mLongTermTextView;
  @BindView(R.id.create_lending_activity_message_EditText) EditText mMessageEditText;
  @BindView(R.id.create_lending_activity_refund_type_Layout) LinearLayout mRefundLayout;

  public static final int DEFAULT_FLAGS = 0;

  /**
   * Kept across onNewIntent: if a new intent lacks the extra, the previous request stays in use.
   */
  public BorrowingRequest borrowingRequest;
  /**
   * Not assigned in this class, yet onClickOnValidateButton reads it, so it must be set before the
   * validate button is tapped.
   */
  public KycLimitsResponse kycLimits;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.create_lending_activity);

    ErrorDisplayBuilder b = ErrorDisplayBuilder.create(this);
    // Ids 1056 and 1057 are the content and progress screens; the same numbers are switched on
    // later with ErrorDialogs.show.
    b.addView(1056, R.id.create_lending_activity_NestedScrollView);
    b.addView(1057, R.id.create_lending_activity_ProgressBar);
    // Progress is the starting state, so the loading view shows until the zipped calls finish.
    b.defaultState = 1057;
    ErrorDialogs.register(b);

    ButterKnife.bind(this);

    mValmerioActionBar.setTitle(R.string.create_lending_activity_title);
    mValmerioActionBar.setDefaultBackIcon();

    init();
  }


  @Override public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Without setIntent, getIntent would still return the first intent and init would reload the
    // old request.
    setIntent(intent);
    init();
  }

  public final void init() {
    if (getIntent() != null && getIntent().hasExtra("borrowingRequestExtra")) {
      borrowingRequest = (BorrowingRequest) getIntent().getSerializableExtra("borrowingRequestExtra");
    }

    // A missing request or an empty amount closes the screen, and the return stops the network
    // calls below.
    if (borrowingRequest == null || TextUtils.isEmpty(borrowingRequest.getAmount())) {
      Toast.makeText(this, "Invalid borrowing request", Toast.LENGTH_SHORT).show();
      finish();
      return;
    }

    CreateLendingObserver createLendingObserver = new CreateLendingObserver(this);
    String borrowingId = borrowingRequest.getBorrowingId();
    Observable<GetUserStatusResponse> userStatusObservable = ValmerioApplication.apiService.getUserStatus();
    Observable<KycLimitsResponse> kycLimitsObservable = ValmerioApplication.apiService.getKycLimits();
    Observable<BorrowingDetailsResponse> borrowingDetailsObservable =
        ValmerioApplication.apiService.getBorrowingDetails(borrowingId);
    // zips the three calls into a single result
    ZipFunction zipFunction = new ZipFunction();
    // zip emits only once each of the three calls has emitted, and an error from any one goes to
    // the observer instead. Work is subscribed on the IO scheduler, and results are observed on
    // the main thread so the observer can touch views.
    Observable.zip(userStatusObservable, kycLimitsObservable, borrowingDetailsObservable, zipFunction)
        .subscribeOn(IoScheduler.getInstance())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(createLendingObserver);
  }

  /**
   * The chosen drawable id is also stored as the view's tag, and onClickOnValidateButton reads the
   * monthly button's tag to decide the refund type. Selected buttons get a blue-grey background
   * and white text; unselected ones get a transparent background and accent text.
   */
  public final void updateRefundButton(TextView textView, boolean selected) {
    int drawableId = selected ? R.drawable.round_button_blue_grey_stroke : R.drawable.round_button_transparent_grey_stroke;
    textView.setBackground(ContextCompat.getDrawable(getApplicationContext(), drawableId));
    textView.setTag(drawableId);
    textView.setTextColor(selected ? Color.WHITE : ContextCompat.getColor(this, R.color.colorAccent));
  }

  /**
   * The two refund buttons are always updated as a pair, so exactly one ends up in the selected
   * style.
   */
  @OnClick public void onClickOnRefundMonthlyTextView(View v) {
    updateRefundButton(mMonthlyTextView, true);
    updateRefundButton(mLongTermTextView, false);
  }

  @OnClick public void onClickOnRefundLongTermTextView(View v) {
    updateRefundButton(mMonthlyTextView, false);
    updateRefundButton(mLongTermTextView, true);
  }

  @OnClick public void onClickOnValidateButton() {
    // With less than 10€ left to lend, the amount list is empty and there is no amount to send.
    if (TextUtils.isEmpty(mAmountEditTextSpinner.getText())) {
      return;
    }
    // The euro sign is stripped before parsing; for example, "50€" becomes 50.0. Text that is not
    // a number after stripping makes Float.valueOf throw.
    Float f = Float.valueOf(mAmountEditTextSpinner.getText().toString().replace("€", ""));
    // An amount above the one-shot limit only shows a dialog and sends nothing. For example, with
    // a limit of 100, choosing 150 opens the dialog.
    if (f > kycLimits.getPossibleAmountOutcomingOneShot()) {
      SimpleDialog.Builder builder = new SimpleDialog.Builder(this);
      builder.message = getString(R.string.create_lending_activity_amount_too_high_for_outcoming_oneshot_kyc);
      builder.mainButtonText = getString(R.string.common_generic_return);
      builder.create().show();
    } else {
      // Switches to the progress view while user data reloads.
      ErrorDialogs.show(1057, this, true);
      ActionDispatcher.loadUserData(new ApiCallback<ActionDispatcher.BankInfoData>() {
        @Override public void onSuccess(ActionDispatcher.BankInfoData result) {
          // The flow goes on only when both parts of the bank info loaded; otherwise the form
          // returns with a network error toast.
          if (ActionDispatcher.isBothSuccessful(result)) {
            UserState.getInstance().setProfile(result);
            // "monthly" is chosen when the monthly button carries the selected drawable as its
            // tag, and "at_the_end" in every other case.
            String refundType = ((Integer) mMonthlyTextView.getTag()) == R.drawable.round_button_blue_grey_stroke ?
                "monthly" : "at_the_end";
            String amount = mAmountEditTextSpinner.getText().toString().replace("€", "");
            CreateLendingRequest createLendingRequest = new CreateLendingRequest(amount, borrowingRequest.getBorrowingId(),
                refundType, borrowingRequest.getNumberOfMonths(), mMessageEditText.getText().toString());
            Intent intent = new Intent(CreateLendingActivity.this, ReviewLendingActivity.class);
            intent.putExtra("createLendingRequestExtra", createLendingRequest);
            intent.putExtra("borrowingExtra", borrowingRequest);
            intent.putExtra("messageExtra", mMessageEditText.getText().toString());
            ActivityNavigator.startActivity(CreateLendingActivity.this, intent, false);
            // Restores the content view after starting the review screen, so the form is visible
            // when the user comes back.
            ErrorDialogs.show(1056, CreateLendingActivity.this, true);
          } else {
            ErrorDialogs.show(1056, CreateLendingActivity.this, true);
            Toast.makeText(CreateLendingActivity.this, getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT)
                .show();
          }
        }

        @Override public void onError(Throwable e) {
          Log.e("Geronimo", "onError: ", e);
          // An error in the load also restores the form, so the progress view never stays on
          // screen.
          ErrorDialogs.show(1056, CreateLendingActivity.this, true);
          Toast.makeText(CreateLendingActivity.this, getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT)
              .show();
        }

        @Override public void onComplete() {

        }
      });
    }
  }
}

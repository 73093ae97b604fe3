/*
 * Runs the screen where the user enters an amount and card details to top up, then follows the
 * payment to a final result. applyIntentExtras sets the screen up from the launch intent and
 * fetches either KYC limits or rib data. A validate click checks the amount and a per-day counter,
 * then starts card tokenization, which leads through SecureVaultCallback and SignRequestCallback
 * to a gateway order. Results arrive through onActivityResult, web view redirects or a local
 * broadcast, and all meet in handleTransactionResult, which finishes with RESULT_OK or resets the
 * view.
 */
package com.dornero.valmerio.top_up;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import callbacks.KycCallback;
import callbacks.RibCallback;
import androidx.core.content.ContextCompat;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;
import rx.android.schedulers.AndroidSchedulers;
import app.schedulers.IoScheduler;
import app.session.SessionStore;
import app.session.UserState;
import app.util.ActivityNavigator;

import com.hipay.fullservice.core.models.Order;
import com.hipay.fullservice.core.models.Transaction;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transfers.KycLimitsResponse;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.user_menu.rib.ShowRibActivity;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity watches its own amount field as a TextWatcher and the card view as a
 * CreditCardChangeListener, and both paths decide whether validate is enabled.
 */
public class TopUpActivity extends BaseActivity
        implements AddCreditCardView.CreditCardChangeListener, TextWatcher {
    public static final int NO_ERROR_CODE = 0;

    @BindView(R.id.top_up_activity_message_TextView) TextView mMessageTextView;
    @BindView(R.id.top_up_activity_rib_information_TextView) TextView mRibInformationTextView;
    @BindView(R.id.top_up_activity_ValmerioActionBar) ValmerioActionBar mValmerioActionBar;
    @BindView(R.id.top_up_activity_AddCreditCardView) AddCreditCardView mAddCreditCardView;
    @BindView(R.id.top_up_activity_amount_EditText) EditText mAmountEditTextLabel;
    @BindView(R.id.ll_amount) View mAmountLayout;
    @BindView(R.id.top_up_activity_validate_Button) Button mValidateButton;
    /**
     * HipayWebViewClient watches the pages loaded here and turns gateway return URLs into
     * transaction results.
     */
    @BindView(R.id.top_up_activity_Webview) WebView mWebView;

    /**
     * Resource id of the message from the launch intent; when it is above zero, resetViewState
     * shows the message instead of the amount field.
     */
    public int messageResId;
    public boolean showRibInformation = true;
    /**
     * Read only when isTopupLimited is false; a limited top-up always checks the one-shot KYC
     * limit.
     */
    public boolean checkKycLimits = true;

    /**
     * Read only in the validate click as the one-shot cap, so it must be set before a click
     * reaches a limit check.
     */
    public KycLimitsResponse kycLimits;
    public com.hipay.fullservice.core.client.GatewayClient paymentClient;
    public com.hipay.fullservice.core.client.SecureVaultClient pendingCardRequest;
    /**
     * SecureVaultCallback writes it before signing, SignRequestCallback reads the token and brand
     * from it, and it is cleared on every completed, declined or pending-type result.
     */
    public com.hipay.fullservice.core.models.PaymentCardToken secureVaultResult;
    /**
     * Read once in onCreate; onNewIntent does not refresh it.
     */
    public boolean isTopupLimited;
    /**
     * True while a pending-type result waits for the top-up broadcast.
     */
    private boolean awaitingTopupBroadcast;

    /**
     * Opens the screen for a result with the rib information flag forced to true; extras not set
     * here fall back to their defaults in applyIntentExtras. A completed transaction returns
     * RESULT_OK with this launch intent.
     */
    public static void start(
            Activity activity,
            int requestCode,
            double defaultAmount,
            int message,
            boolean topupLimited
    ) {
        Log.i("topUpActivity", "startForResult3");
        Log.i("topUpActivity", "startForResult4");
        Intent intent = new Intent(activity, TopUpActivity.class);

        intent.putExtra("amountExtra", defaultAmount);
        intent.putExtra("messageExtra", message);
        intent.putExtra("showRibInformationExtra", true);
        intent.putExtra("topupLimited", topupLimited);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("topUpActivity", "onCreate");
        setContentView(R.layout.top_up_activity);
        // Must follow setContentView, because the binding looks views up in the inflated layout
        // and every later step uses the bound fields.
        ButterKnife.bind(this);
        Log.i("topUpActivity", "onCreate2");

        // Each view state is mapped to the view it shows: 1 the scrolling form, 2 the progress
        // bar, 4 the web view.
        ErrorDisplayBuilder builder = ErrorDisplayBuilder.create(this);
        builder.addView(1, R.id.top_up_activity_main_NestedScrollView);
        builder.addView(2, R.id.top_up_activity_ProgressBar);
        builder.addView(4, R.id.top_up_activity_Webview);
        // State 2 is the one passed to ErrorDialogs.show while a payment is in flight, and
        // state 1 is the one resetViewState returns to.
        builder.defaultState = 2;
        ErrorDialogs.register(builder);

        mValmerioActionBar.setDefaultBackIcon();
        mValmerioActionBar.setTitle(R.string.top_up_activity_title);
        mAmountEditTextLabel.addTextChangedListener(this);

        enableHomeAsUp();

        isTopupLimited = getIntent().getBooleanExtra("topupLimited", false);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new HipayWebViewClient());

        mRibInformationTextView.setText(
                ActivityNavigator.highlight(
                        false,
                        getString(R.string.top_up_activity_bottom_description),
                        ContextCompat.getColor(this, R.color.colorAccent)
                )
        );
        Log.i("topUpActivity", "onCreate3");
        // Runs last because it writes into bound views and registers this activity as the card
        // view's listener.
        applyIntentExtras();
    }

    @Override public final boolean isNotLoginScreen() {
        return false;
    }

    @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Enables validate only while the card view is visible, the amount is not empty and the card
     * is valid; unlike onValidityChanged, it does not require a positive amount.
     */
    @Override public final void afterTextChanged(Editable s) {
        boolean enable = false;
        if(mAddCreditCardView.getVisibility() == View.VISIBLE) {
            enable = !TextUtils.isEmpty(mAmountEditTextLabel.getText()) && mAddCreditCardView.isValid();
        }

        if (mValidateButton.isEnabled() != enable) {
            mValidateButton.setEnabled(enable);
        }
    }

    @Override public final void onValidityChanged(boolean isValid) {
        boolean enable = isValid && !TextUtils.isEmpty(mAmountEditTextLabel.getText()) && ActivityNavigator.toDouble(
                Double.MIN_VALUE, mAmountEditTextLabel.getText().toString()) > 0.;
        if (mValidateButton.isEnabled() != enable) {
            mValidateButton.setEnabled(enable);
        }
    }

    /**
     * No request code is checked, so any returning activity is treated as a payment result; a
     * result without a "Transaction" bundle extra arrives as null and ends in the
     * failed-transaction dialog.
     */
    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Transaction transaction = null;
        if (data != null && data.getBundleExtra("Transaction") != null) {
            transaction = Transaction.fromBundle(data.getBundleExtra("Transaction"));
        }
        handleTransactionResult(transaction);
    }

    @OnClick public void onClickOnRibInformationTextView() {
        ShowRibActivity.start(this);
    }

    /**
     * Checks run in order: empty amount, then for a limited top-up the daily count, then the
     * one-shot KYC limit, then the card. Each rejection shows a dialog or toast and stops. Success
     * shows state 2 and starts tokenization with a progress dialog. A hidden card view makes the
     * click do nothing.
     */
    @OnClick public void onClickOnValidateButton(View view) {
        double amount = ActivityNavigator.toDouble(-1.0, mAmountEditTextLabel.getText().toString());
        String errorMessage;
        if (mAmountEditTextLabel.getText().length() == 0) {
            errorMessage = getString(R.string.top_up_activity_no_amount_error);
        } else {
            if(isTopupLimited) {
                // Start of the current day: the top-up counter is reset once per day.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.MILLISECOND, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                SessionStore.init(TopUpActivity.this);
                SessionStore sessionStore = SessionStore.instance;
                // A stored date that differs from today's midnight, including the default 0 on
                // first use, starts a new day: the counter is set to 0 and today's midnight is
                // saved. Midnight uses the device's default time zone.
                if(sessionStore.prefs.getLong("topupDateLimited", 0L) != calendar.getTimeInMillis()) {
                    SessionStore.init(TopUpActivity.this);
                    sessionStore.saveTopupLimit(0);
                    SessionStore.init(TopUpActivity.this);
                    SharedPreferences.Editor editor = sessionStore.prefs.edit();
                    editor.putLong("topupDateLimited", calendar.getTimeInMillis());
                    editor.commit();
                }
                SessionStore.init(TopUpActivity.this);
                // Allows three top-ups a day: a count of 2 lets the click proceed and raises the
                // count to 3, so the next click is refused here.
                if(sessionStore.prefs.getInt("topupLimited", 0) >= 3) {
                    SimpleDialog.Builder builder = new SimpleDialog.Builder(this);
                    builder.message = getString(R.string.kyc_transfer_allowed_generic_error);
                    builder.create().show();
                    return;
                } else if(amount > kycLimits.getPossibleAmountIncomingOneShot()) {
                    SimpleDialog.Builder builder = new SimpleDialog.Builder(this);
                    builder.message = getString(R.string.kyc_limit_1000_generic_error);
                    builder.create().show();
                    return;
                } else {
                    if (mAddCreditCardView.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    if (mAddCreditCardView.isValid()) {
                        SessionStore.init(TopUpActivity.this);
                        SessionStore.init(TopUpActivity.this);
                        // The counter rises as soon as tokenization starts, before any outcome, so
                        // declined or failed attempts also count toward the daily three.
                        sessionStore.saveTopupLimit(sessionStore.prefs.getInt("topupLimited", 0) + 1);
                        ErrorDialogs.show(2, this, false);
                        SecureVaultCallback callback = new SecureVaultCallback(this);
                        com.hipay.fullservice.core.client.SecureVaultClient cardRequest =
                                new com.hipay.fullservice.core.client.SecureVaultClient(this);
                        // SecureVaultCallback receives the result and reads the amount field again
                        // when it asks for the signature.
                        cardRequest.createTokenRequest(
                                mAddCreditCardView.getCardNumbers(),
                                mAddCreditCardView.getMonth(),
                                mAddCreditCardView.getYear(),
                                mAddCreditCardView.getName(),
                                mAddCreditCardView.getCvv(),
                                false,
                                callback
                        );
                        pendingCardRequest = cardRequest;
                        ActivityNavigator.showProgressDialog(this);
                        return;
                    }
                    errorMessage = getString(R.string.top_up_activity_invalid_card_format);
                }
            } else {
                // With checkKycLimits false, the amount is not compared with any limit.
                if (checkKycLimits && amount > kycLimits.getPossibleAmountIncomingOneShot()) {
                    SimpleDialog.Builder builder = new SimpleDialog.Builder(this);
                    builder.message = getString(R.string.kyc_limit_1000_generic_error);
                    builder.create().show();
                    return;
                } else {
                    if (mAddCreditCardView.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    if (mAddCreditCardView.isValid()) {
                        ErrorDialogs.show(2, this, false);
                        SecureVaultCallback callback = new SecureVaultCallback(this);
                        com.hipay.fullservice.core.client.SecureVaultClient cardRequest =
                                new com.hipay.fullservice.core.client.SecureVaultClient(this);
                        cardRequest.createTokenRequest(
                                mAddCreditCardView.getCardNumbers(),
                                mAddCreditCardView.getMonth(),
                                mAddCreditCardView.getYear(),
                                mAddCreditCardView.getName(),
                                mAddCreditCardView.getCvv(),
                                false,
                                callback
                        );
                        pendingCardRequest = cardRequest;
                        ActivityNavigator.showProgressDialog(this);
                        return;
                    }
                    errorMessage = getString(R.string.top_up_activity_invalid_card_format);
                }
            }
        }
        // Reached only for an empty amount or an invalid card; every other path has already
        // returned.
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reapplies the new intent's extras to the existing instance, which also repeats the KYC check
     * and network fetch.
     */
    @Override public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        applyIntentExtras();
    }

    /**
     * LocalBroadcastManager ignores a receiver that is not registered, so this call needs no check
     * when nothing is pending.
     */
    @Override public final void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
    }

    /**
     * Re-registers only while a pending-type result waits for its broadcast; unregistering first
     * stops a double registration, which would deliver each broadcast twice.
     */
    @Override public final void onResume() {
        super.onResume();
        if (awaitingTopupBroadcast) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(statusReceiver);
            LocalBroadcastManager.getInstance(this)
                    .registerReceiver(statusReceiver,
                            new IntentFilter("com.geronimostudios.valmerio.api.firebase.ValmerioFirebaseMessagingService.TOPUP_HOOK_BROADCAST"));
        }
    }

    /**
     * Missing extras fall back to defaults: an amount of -1.0 and resource ids of -1 fail the > 0
     * checks, and the boolean flags default to true. Unless KYC is incomplete, this then fetches
     * rib data when top-up is blocked and KYC limits otherwise, and hands each result to its
     * callback on the main thread.
     */
    public final void applyIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            double defaultAmount = intent.getDoubleExtra("amountExtra", -1.0);
            messageResId = intent.getIntExtra("messageExtra", -1);
            int messageButtonResId = intent.getIntExtra("messageButtonExtra", -1);
            showRibInformation = intent.getBooleanExtra("showRibInformationExtra", true);
            boolean showAmount = intent.getBooleanExtra("showAmountExtra", true);
            int title = intent.getIntExtra("titleExtra", -1);
            checkKycLimits = intent.getBooleanExtra("checkKycLimitsExtra", true);
            // For example, an amount extra of 20.0 fills the field with "20.0" through
            // String.valueOf.
            if (defaultAmount > 0) {
                mAmountEditTextLabel.setText(String.valueOf(defaultAmount));
            }
            if (messageResId > 0) {
                // The message is formatted with the amount followed by a euro sign, and the first
                // occurrence of that text is coloured. With 20.0 the inserted text is "20.0€"; if
                // the formatted message does not contain it, indexOf returns -1 and no span is
                // set.
                String amount = String.valueOf(defaultAmount) + "€";
                SpannableString spannable = new SpannableString(getString(messageResId, amount));
                int index = spannable.toString().indexOf(amount);
                if (index >= 0 && index < spannable.toString().length()) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                            ContextCompat.getColor(this, R.color.colorAccent));
                    spannable.setSpan(colorSpan, index, index + amount.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                mMessageTextView.setText(spannable);
            }
            if (messageButtonResId > 0) {
                mValidateButton.setText(messageButtonResId);
            }
            if (!showAmount) {
                mAmountLayout.setVisibility(View.GONE);
            }
            if (title > 0) {
                mValmerioActionBar.setTitle(title);
            }
        }
        mAmountEditTextLabel.setInputType(InputType.TYPE_CLASS_NUMBER);
        mAddCreditCardView.setAddCreditCardViewListener(this);
        // With incomplete KYC the screen does not stay: it finishes when it is the task root and
        // otherwise calls HomeActivity.restartHome.
        if (UserState.getInstance().isKycIncomplete()) {
            if (isTaskRoot()) {
                finish();
            } else {
                HomeActivity.restartHome(this);
            }
        } else {
            if (UserState.getInstance().userStatus.getTopupBlocked()) {
                ValmerioApplication.apiService
                        .getRibValmerio()
                        .subscribeOn(IoScheduler.getInstance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RibCallback(this));
            } else {
                ValmerioApplication.apiService
                        .getKycLimits()
                        .subscribeOn(IoScheduler.getInstance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new KycCallback(this));
            }
        }
    }

    /**
     * Returns to state 1 and shows either the message or the amount field, chosen by messageResId.
     * afterTextChanged then recomputes the validate button, and focus moves to the amount.
     */
    public final void resetViewState() {
        ErrorDialogs.show(1, this, false);
        (messageResId > 0 ? mMessageTextView : mAmountLayout).setVisibility(View.VISIBLE);
        (messageResId > 0 ? mAmountLayout : mMessageTextView).setVisibility(View.GONE);
        mRibInformationTextView.setVisibility(showRibInformation ? View.VISIBLE : View.GONE);
        // The Editable parameter is never read, so passing null is accepted.
        afterTextChanged(null);
        mAmountEditTextLabel.requestFocus();
    }

    /**
     * Shared end point for results from onActivityResult, the web view and the status broadcast;
     * null means failure. Completed finishes with RESULT_OK, and Declined shows the failure dialog
     * and resets. Error, Forwarding and Pending all wait for the status broadcast while state 2 is
     * shown, and other states change nothing. Each listed state clears secureVaultResult, so any
     * new attempt needs a new token.
     */
    @SuppressLint("UnsafeIntentLaunch") public final void handleTransactionResult(Transaction transaction) {
        if (transaction == null) {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(this);
            builder.message = getString(R.string.top_up_activity_transaction_failed);
            builder.create().show();
            resetViewState();
        } else {
            switch (transaction.state) {
                case TransactionStateCompleted:
                    secureVaultResult = null;
                    Toast.makeText(
                            this, R.string.top_up_activity_transaction_saved, Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK, getIntent());
                    finish();
                    break;
                case TransactionStateDeclined:
                    secureVaultResult = null;
                    SimpleDialog.Builder builder = new SimpleDialog.Builder(this);
                    builder.message = getString(R.string.top_up_activity_transaction_failed);
                    builder.create().show();
                    resetViewState();
                    break;
                case TransactionStateError:
                case TransactionStateForwarding:
                case TransactionStatePending:
                    secureVaultResult = null;
                    // Set before registering, so onResume registers the receiver again if the
                    // screen pauses before the broadcast arrives.
                    awaitingTopupBroadcast = true;
                    LocalBroadcastManager.getInstance(this)
                            .registerReceiver(statusReceiver,
                                    new IntentFilter("com.geronimostudios.valmerio.api.firebase.ValmerioFirebaseMessagingService.TOPUP_HOOK_BROADCAST"));
                    ErrorDialogs.show(2, this, true);
                    Toast.makeText(
                            this, R.string.top_up_activity_operation_in_progress,
                            Toast.LENGTH_SHORT
                    ).show();
                default:
                    break;
            }
        }
    }

    /**
     * Only URLs whose host and scheme equal the two configured strings are taken over. The default
     * result is computed first in every case and returned for all other URLs.
     */
    public final class HipayWebViewClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean defaultHandled = super.shouldOverrideUrlLoading(view, url);
            Uri uri = Uri.parse(url);
            // A URL with no host makes getHost return null, which does not match.
            if (getString(R.string.hipay_host).equals(
                    uri.getHost()) && uri.getScheme()
                    .equals(getString(R.string.hipay_scheme))
            ) {
                // A matching URL whose path is not recognised ends as a failure: the token is
                // cleared and the view reset, then handleTransactionResult(null) shows the failure
                // dialog and resets again.
                Transaction transaction = parseHipayHookUri(uri);
                if (transaction != null) {
                    handleTransactionResult(transaction);
                } else {
                    secureVaultResult = null;
                    resetViewState();
                    handleTransactionResult(null);
                }
                // Returning true stops the web view from loading the return URL itself.
                return true;
            }
            return defaultHandled;
        }
    }

    /**
     * Accepts only paths of exactly four segments, gateway/orders/<order id>/<status>, with the
     * first two matched ignoring case and the status matched exactly. For example,
     * /gateway/orders/123/pending yields a pending state for order 123, while
     * /gateway/orders/123/Accept returns null.
     */
    private Transaction parseHipayHookUri(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();

        Map<String, Transaction.TransactionState> available_paths = new HashMap<>(5);
        available_paths.put("accept", Transaction.TransactionState.TransactionStateCompleted);
        available_paths.put("cancel", Transaction.TransactionState.TransactionStateDeclined);
        available_paths.put("decline", Transaction.TransactionState.TransactionStateDeclined);
        available_paths.put("exception", Transaction.TransactionState.TransactionStateError);
        available_paths.put("pending", Transaction.TransactionState.TransactionStatePending);

        if (!pathSegments.isEmpty() && pathSegments.size() == 4 && pathSegments.get(0)
                .equalsIgnoreCase("gateway") && pathSegments.get(1)
                .equalsIgnoreCase("orders") && available_paths.containsKey(pathSegments.get(3))) {
            // Transaction.fromUri is tried first; only when it yields no state is a transaction
            // built from the path, where cancel and decline both map to declined and exception
            // maps to the error state.
            Transaction transaction = Transaction.fromUri(uri);
            if (transaction.state == null) {
                transaction = new Transaction();
                Order order = new Order();
                order.orderId = pathSegments.get(2);
                transaction.order = order;
                transaction.state = available_paths.get(pathSegments.get(3));
            }
            return transaction;
        } else {
            return null;
        }
    }

    /**
     * Registered only while a pending-type result waits; it turns the broadcast's status extra
     * into a final result and stays registered until onPause.
     */
    public final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override public final void onReceive(Context context, Intent intent) {
            awaitingTopupBroadcast = false;
            Transaction transaction = new Transaction();
            String status;
            // Only the exact status "success" completes the top-up; a null intent, a missing
            // status or any other value counts as declined.
            if (intent != null && (status = intent.getStringExtra("status")) != null && status.equals("success")) {
                transaction.state = Transaction.TransactionState.TransactionStateCompleted;
            } else {
                transaction.state = Transaction.TransactionState.TransactionStateDeclined;
            }
            handleTransactionResult(transaction);
        }
    };

}

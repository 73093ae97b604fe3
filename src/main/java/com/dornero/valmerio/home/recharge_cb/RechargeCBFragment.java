/*
 * Runs the card top-up screen: it checks the entered amount against a daily attempt count and a
 * one-shot KYC limit, tokenises the card through SecureVaultClient with CardRequestCallback, then
 * turns each transaction outcome into UI. Outcomes come from gateway URLs caught by
 * RechargeWebViewClient, or, for forwarding, error and pending states, from a local broadcast
 * whose receiver feeds a completed or declined transaction back into onTransactionResult. Display
 * switching uses ErrorDialogs states that RechargeCBView registers: 1 for the form, 2 for the
 * progress bar.
 */
package com.dornero.valmerio.home.recharge_cb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hipay.fullservice.core.models.Order;
import com.hipay.fullservice.core.models.Transaction;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.transfers.KycLimitsResponse;
import com.dornero.valmerio.top_up.AddCreditCardView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import app.base.BaseActivity;
import app.session.SessionStore;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.errors.ErrorDialogs;
import app.util.ActivityNavigator;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class RechargeCBFragment extends Fragment implements AddCreditCardView.CreditCardChangeListener, TextWatcher {

    /**
     * Filled by RechargeCBFragment_ViewBinding when onCreateView binds the layout; these fields
     * are null before that.
     */
    @BindView(R.id.recharge_cb_fragment_ValmerioActionBar) @SuppressLint("NonConstantResourceId") ValmerioActionBar mValmerioActionBar;
    @BindView(R.id.recharge_cb_fragment_Webview) @SuppressLint("NonConstantResourceId") WebView mWebView;
    @BindView(R.id.recharge_cb_fragment_amount_EditText) @SuppressLint("NonConstantResourceId") EditText mAmountEditTextLabel;
    @BindView(R.id.recharge_cb_fragment_AddCreditCardView) @SuppressLint("NonConstantResourceId") AddCreditCardView mAddCreditCardView;
    @BindView(R.id.recharge_cb_fragment_validate_Button) @SuppressLint("NonConstantResourceId") Button mValidateButton;
    @BindView(R.id.recharge_cb_fragment_message_TextView) @SuppressLint("NonConstantResourceId") TextView mMessageTextView;
    @BindView(R.id.recharge_cb_fragment_rib_information_TextView) @SuppressLint("NonConstantResourceId") TextView mRibInformationTextView;
    @BindView(R.id.ll_amount) @SuppressLint("NonConstantResourceId") View mAmountLayout;

    public BaseActivity activity;
    /**
     * Set by RechargeCBView.refresh from the "messageExtra" intent value, default -1; above 0 the
     * message replaces the amount layout.
     */
    public int messageResId;
    /**
     * Set from "showRibInformationExtra", default true; restoreViewState uses it to show or hide
     * the bank details text.
     */
    public boolean showRibInformation = true;
    /**
     * Read by the validate handler for getPossibleAmountIncomingOneShot, so it must be set before
     * a limit check runs.
     */
    public KycLimitsResponse kycLimits;
    /**
     * Set from the "topupLimited" intent extra; when true, validation counts attempts per calendar
     * day in SessionStore.
     */
    public boolean topupLimited;

    public static final int DEFAULT_VALUE = 0;

    public com.hipay.fullservice.core.client.GatewayClient tokenClient;
    /**
     * Replaced by a new client on each validate that starts tokenisation; CardRequestCallback
     * cancels it on error and after success.
     */
    public com.hipay.fullservice.core.client.SecureVaultClient paymentClient;
    /**
     * Only consulted when topupLimited is false; the limited path always checks the one-shot
     * limit.
     */
    public boolean  checkKycLimits = true;
    /**
     * Holds the card token from CardRequestCallback.onSuccess; every final transaction state and
     * an unrecognised gateway URL clear it.
     */
    public com.hipay.fullservice.core.models.PaymentCardToken secureVault;
    /**
     * Receiver for the current waiting transaction, unregistered when replaced and in onDestroy.
     */
    public BroadcastReceiver topupBroadcastReceiver;

    /**
     * Entry point for every outcome, from the WebView client, from the broadcast receiver, or with
     * null for an unreadable result. Null and declined show the failure dialog and restore the
     * form, completed finishes the activity with RESULT_OK, and forwarding, error and pending wait
     * for a broadcast.
     */
    @SuppressLint("UnsafeIntentLaunch")
    public void onTransactionResult(Transaction transaction) {
        if (transaction == null) {
            new SimpleDialog.Builder(getContext()).setMessage(getString(R.string.top_up_activity_transaction_failed)).create().show();
            restoreViewState();
            return;
        }

        switch (transaction.state) {
            case TransactionStateForwarding:
            case TransactionStateError:
            case TransactionStatePending:
                secureVault = null;
                // Only the latest waiting result keeps a receiver.
                if (topupBroadcastReceiver != null) {
                    LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(topupBroadcastReceiver);
                }
                topupBroadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        Transaction transaction = new Transaction();
                        // A missing intent, a missing "status" or any value other than "success"
                        // becomes a decline, so the wait always ends in one of the two final
                        // branches.
                        if(intent != null && intent.getStringExtra("status")!=null && intent.getStringExtra("status").equals("success")){
                            transaction.state = Transaction.TransactionState.TransactionStateCompleted;
                        }else{
                            transaction.state = Transaction.TransactionState.TransactionStateDeclined;
                        }

                        // Re-entering here runs the completed or declined branch below.
                        onTransactionResult(transaction);
                    }
                };
                // The receiver replaces the one of an earlier waiting result, and onDestroy
                // unregisters it.
                LocalBroadcastManager.getInstance(getContext()).registerReceiver(topupBroadcastReceiver, new IntentFilter("com.geronimostudios.valmerio.api.firebase.ValmerioFirebaseMessagingService.TOPUP_HOOK_BROADCAST"));
                // State 2 is the progress bar view in RechargeCBView's registration, so the screen
                // stays busy until the broadcast arrives.
                ErrorDialogs.show(2,getActivity(), true);
                Toast.makeText(getContext(), R.string.top_up_activity_operation_in_progress, Toast.LENGTH_SHORT).show();
                break;

            case TransactionStateCompleted:
                secureVault = null;
                Toast.makeText(getContext(), R.string.top_up_activity_transaction_saved, Toast.LENGTH_SHORT).show();
                // Hands the activity's own launch intent back as the result data before closing.
                getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
                getActivity().finish();
                break;

            case TransactionStateDeclined:
                secureVault = null;
                new SimpleDialog.Builder(getContext()).setMessage(getString(R.string.top_up_activity_transaction_failed)).create().show();
                restoreViewState();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // A result still awaited is dropped with the screen, so no broadcast reaches it detached.
        if (topupBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(topupBroadcastReceiver);
        }
        super.onDestroy();
    }

    /**
     * Returns the screen to state 1, the main scroll view, after a failure, then recomputes the
     * button and refocuses the amount field.
     */
    public void restoreViewState() {
        ErrorDialogs.show(1,getActivity(), false);

        // messageResId is -1 when no message extra was given, so the amount layout shows by
        // default.
        if (messageResId > 0) {
            mMessageTextView.setVisibility(View.VISIBLE);
            mAmountLayout.setVisibility(View.GONE);
        } else {
            mAmountLayout.setVisibility(View.VISIBLE);
            mMessageTextView.setVisibility(View.GONE);
        }

        mRibInformationTextView.setVisibility(showRibInformation ? View.VISIBLE : View.GONE);

        // Passing null works because afterTextChanged reads the field directly and ignores its
        // argument.
        afterTextChanged(null);

        mAmountEditTextLabel.requestFocus();
    }

    /**** UI events callbacks  ****/
    @Override
    public void onValidityChanged(boolean isValid) {
        boolean isButtonEnabled = isValid && !TextUtils.isEmpty(mAmountEditTextLabel.getText()) && ActivityNavigator.toDouble(Double.MIN_VALUE, mAmountEditTextLabel.getText().toString()) > 0;

        // setEnabled is called only when the state actually changes.
        if (mValidateButton.isEnabled() != isButtonEnabled) {
            mValidateButton.setEnabled(isButtonEnabled);
        }
    }


    /**
     * Installed on mWebView by refresh. Only URLs whose host and scheme match the hipay_host and
     * hipay_scheme resources are handled and consumed; any other URL keeps the superclass's
     * answer.
     */
    public final class RechargeWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean result = super.shouldOverrideUrlLoading(view, url);

            Transaction transaction = null;
            Uri uri = Uri.parse(url);
            final String host = uri.getHost();
            final String scheme = uri.getScheme();

            if (host != null && host.equals(getString(R.string.hipay_host)) && scheme.equals(getString(R.string.hipay_scheme))) {

                final List<String> path = uri.getPathSegments();

                // "cancel" and "decline" both map to Declined, and "exception" maps to Error,
                // which onTransactionResult treats as waiting.
                HashMap<String, Transaction.TransactionState> routes = new HashMap<>(5);
                routes.put("accept", Transaction.TransactionState.TransactionStateCompleted);
                routes.put("cancel", Transaction.TransactionState.TransactionStateDeclined);
                routes.put("decline", Transaction.TransactionState.TransactionStateDeclined);
                routes.put("exception", Transaction.TransactionState.TransactionStateError);
                routes.put("pending", Transaction.TransactionState.TransactionStatePending);

                // The path must be exactly four segments, as in gateway/orders/A1/accept. The
                // first two are compared ignoring case, but the route segment must match a key
                // exactly.
                if (!path.isEmpty() && path.size() == 4 && path.get(0).equalsIgnoreCase("gateway") && path.get(1).equalsIgnoreCase("orders") && routes.containsKey(path.get(3))) {
                    transaction = Transaction.fromUri(uri);

                    // Used when Transaction.fromUri yields no state. For example,
                    // gateway/orders/A1/pending becomes a transaction for order A1 in state
                    // Pending.
                    if (transaction.state == null) {
                        transaction = new Transaction();
                        final Order order = new Order();

                        order.orderId = path.get(2);
                        transaction.order = order;
                        transaction.state = routes.get(path.get(3));
                    }
                }

                if (transaction != null) {
                    onTransactionResult(transaction);
                } else {
                    // A gateway URL with an unknown path clears the token and shows the failure
                    // dialog through the null branch, which restores the view once more.
                    secureVault = null;
                    restoreViewState();
                    onTransactionResult(null);
                }

                // Any gateway-host URL is consumed, so the WebView never loads it.
                result = true;
            }

            return result;
        }
    }

    /**
     * Reached through ValidateClickListener, which RechargeCBFragment_ViewBinding attaches. An
     * empty amount shows a toast first. Next, on the limited path, come the daily count and the
     * one-shot limit, and on the other path the limit only if checkKycLimits is set. Last, a valid
     * card starts tokenisation. A hidden card view does nothing and shows no message.
     */
    @OnClick public void onClickOnValidateButton(View view) {
        String errorMessage = "";
        double amount = ActivityNavigator.toDouble(-1, mAmountEditTextLabel.getText().toString());

        // The raw text length is tested, so an empty field never reaches the limit checks.
        if (mAmountEditTextLabel.getText().length() == 0) {
            errorMessage = getString(R.string.top_up_activity_no_amount_error);
        }else if(topupLimited) {
            // Midnight of the current day, so the limit counts per calendar day
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.MILLISECOND, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.HOUR_OF_DAY, 0);

            SessionStore.init(getContext());
            SessionStore sessionStore =SessionStore.instance;

            // The saved date is compared with today's midnight. For example, if the saved value is
            // yesterday's midnight, the count is reset to 0 and today's midnight is stored.
            Long lastTimestampTopupLimit = sessionStore.getLongPref("topupDateLimited", 0L);
            if(lastTimestampTopupLimit != cal.getTimeInMillis()){
                SessionStore.init(getContext());
                sessionStore.saveTopupLimit(0);
                SessionStore.init(getContext());
                sessionStore.saveTopupDate(cal.getTimeInMillis());
            }

            SessionStore.init(getContext());

            // With a count of 3, the fourth attempt that day is refused. The count rises only at
            // the point where tokenisation starts, so an invalid card or a rejected amount does
            // not use an attempt.
            if(sessionStore.getTopupLimitedPref()>=3){
                new SimpleDialog.Builder(getContext()).setMessage(getString(R.string.kyc_transfer_allowed_generic_error)).create().show();
                return;
            }else if (amount > kycLimits.getPossibleAmountIncomingOneShot()) {
                new SimpleDialog.Builder(getContext()).setMessage(getString(R.string.kyc_limit_1000_generic_error)).create().show();
                return;
            }
            else if (mAddCreditCardView.getVisibility() == View.VISIBLE) {
                if (mAddCreditCardView.isValid()) {
                    SessionStore.init(getContext());
                    SessionStore.init(getContext());
                    // The count rises before any gateway answer, so a declined or failed payment
                    // still uses up one of the day's attempts.
                    sessionStore.saveTopupLimit(sessionStore.getTopupLimitedPref()+1);

                    ErrorDialogs.show(2,this, false);
                    // A fresh client per attempt; CardRequestCallback reaches it through this
                    // field, so it must be set before the request.
                    paymentClient = new com.hipay.fullservice.core.client.SecureVaultClient(getContext());
                    paymentClient.createTokenRequest(mAddCreditCardView.getCardNumbers(),
                            mAddCreditCardView.getMonth(),
                            mAddCreditCardView.getYear(),
                            mAddCreditCardView.getName(),
                            mAddCreditCardView.getCvv(),false, new CardRequestCallback(this));
                    // Uses the activity field that RechargeCBView.setActivity sets.
                    ActivityNavigator.hideKeyboard(activity);
                } else {
                    errorMessage = getString(R.string.top_up_activity_invalid_card_format);
                }
            }
        }else {

            if(checkKycLimits && amount > kycLimits.getPossibleAmountIncomingOneShot()){
                new SimpleDialog.Builder(getContext()).setMessage(getString(R.string.kyc_limit_1000_generic_error)).create().show();
                return;
            }

            else if (mAddCreditCardView.getVisibility() == View.VISIBLE) {
                if (mAddCreditCardView.isValid()) {
                    ErrorDialogs.show(2,this, false);
                    paymentClient = new com.hipay.fullservice.core.client.SecureVaultClient(getContext());
                    paymentClient.createTokenRequest(mAddCreditCardView.getCardNumbers(),
                            mAddCreditCardView.getMonth(),
                            mAddCreditCardView.getYear(),
                            mAddCreditCardView.getName(),
                            mAddCreditCardView.getCvv(),false, new CardRequestCallback(this));
                    ActivityNavigator.hideKeyboard(activity);
                } else {
                    errorMessage = getString(R.string.top_up_activity_invalid_card_format);
                }
            }
        }

        // Dialog failures return early, so only the no-amount and invalid-card messages reach this
        // toast.
        if (!TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /****  Fragment callbacks ****/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recharge_cb_fragment, null);

        // ButterKnife.bind resolves RechargeCBFragment_ViewBinding, which fills the fields above
        // and wires the validate button.
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Registered on the amount field by refresh. The button is enabled only when the card view is
     * visible, the amount is non-empty and the card is valid; with the card view hidden it is
     * always disabled.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        boolean isButtonEnabled;

        if (mAddCreditCardView.getVisibility() == View.VISIBLE) {
            isButtonEnabled = !TextUtils.isEmpty(mAmountEditTextLabel.getText()) && mAddCreditCardView.isValid();
        } else {
            TextUtils.isEmpty(mAmountEditTextLabel.getText());
            isButtonEnabled = false;
        }

        if (mValidateButton.isEnabled() != isButtonEnabled) {
            mValidateButton.setEnabled(isButtonEnabled);
        }
    }

    /**
     * Required by TextWatcher; only afterTextChanged reacts to edits.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }
}

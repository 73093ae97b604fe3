/*
 * Unlocks the app with a PIN or a fingerprint and then decides where to go. onCreate links the
 * keypad to the PIN field, starts fingerprint authentication when the device has the hardware and
 * at least one enrolled print, and ends every path by reading the launch flags from the intent. A
 * correct PIN in onPinEntered and a fingerprint success both lead into navigateAfterPin, which
 * returns a result to the caller, resets the launch time, or routes to home and deep-linked
 * screens, and then finishes. onDestroy cancels any pending fingerprint request and drops the
 * helper's references.
 */
package com.dornero.valmerio.login;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.base.BaseActivity;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.core.os.CancellationSignal;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.kyc.KycLivenessWebviewActivity;
import com.dornero.valmerio.top_up.TopUpActivity;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;
import com.dornero.valmerio.utils.ui.views.KeypadView;

import app.support.FingerprintKeyHelper;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;

import app.util.ActivityNavigator;

import app.session.SessionStore;

public class LoginPinActivity extends BaseActivity implements PinEntryEditText.OnPinEnteredListener, TextWatcher {
    public final static int DEFAULT_CODE = 0;
    @BindView(R.id.login_pin_PinEntryEditText)
    PinEntryEditText mPinEntryEditText;

    @BindView(R.id.login_pin_error_TextView)
    TextView mErrorTextView;

    @BindView(R.id.keypad)
    KeypadView mKeypadView;

    /**
     * Set from the verification extra; it turns back press into an exit prompt and, after
     * unlocking, makes navigation only reset the launch time.
     */
    public boolean pinVerificationMode = false;

    /**
     * Set from the transfer extra; it is checked before every other route in navigateAfterPin and
     * ends by returning a result to the caller.
     */
    public boolean transferPinMode = false;

    public FingerprintKeyHelper fingerprintState;
    /**
     * Intent data captured with the flags; its screen query parameter picks the destination after
     * unlocking.
     */
    public Uri deepLinkUri = null;

    @Override
    public final boolean isNotLoginScreen() {
        return false;
    }

    @Override
    public final boolean isPinRequired() {
        return false;
    }

    /**
     * Reports fingerprint progress into the same error text view that the PIN path uses. Only
     * success unlocks, so errors, hints and unrecognised prints leave the PIN field usable.
     */
    public final FingerprintManagerCompat.AuthenticationCallback fingerprintCallback = new FingerprintManagerCompat.AuthenticationCallback() {
        @Override
        public final void onAuthenticationError(int errMsgId, CharSequence errString) {
            LoginPinActivity activity = LoginPinActivity.this;
            activity.mErrorTextView.setVisibility(View.VISIBLE);
            activity.mErrorTextView.setText(errString);
        }

        @Override
        public final void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            LoginPinActivity activity = LoginPinActivity.this;
            activity.mErrorTextView.setVisibility(View.VISIBLE);
            activity.mErrorTextView.setText(helpString);
        }

        @Override
        public final void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            LoginPinActivity.this.navigateAfterPin();
        }

        @Override
        public final void onAuthenticationFailed() {
            LoginPinActivity activity = LoginPinActivity.this;
            activity.mErrorTextView.setVisibility(View.VISIBLE);
            activity.mErrorTextView.setText(R.string.common_generic_unknown_fingerprint);
        }
    };

    /**
     * Both modes are reset first, so a new intent without the extras clears modes left over from
     * an earlier one. deepLinkUri is not reset, so with a null intent it keeps its previous value.
     */
    public final void readIntentFlags() {
        this.pinVerificationMode = false;
        this.transferPinMode = false;
        Intent intent = this.getIntent();
        if (intent != null) {
            this.pinVerificationMode = this.getIntent().getBooleanExtra("startForPinVerificationExtra", false);
            this.transferPinMode = this.getIntent().getBooleanExtra("startForPinVerificationExtraForTransfer", false);
            this.deepLinkUri = this.getIntent().getData();
        }
    }

    /**
     * Transfer mode wins and returns at once. Otherwise exactly one branch runs and the activity
     * then finishes: verification mode, then a deep link, then the plain home screen.
     */
    public final void navigateAfterPin() {
        if (this.transferPinMode) {
            String EXTRA_PIN = "q2Cg4698Xg362L7nr9";
            Intent intent = this.getIntent();
            if (intent == null) {
                intent = new Intent();
            }
            // Result -1 is RESULT_OK; the launching intent is reused, so the caller gets back its
            // own extras plus this one.
            intent.putExtra("authuid", EXTRA_PIN);
            this.setResult(-1, intent);
            this.finish();
            return;
        }

        if (this.pinVerificationMode) {
            // Verification mode starts no other screen; it only resets the launch time before
            // finishing.
            ValmerioApplication.launchTime = 0L;

        } else if (this.deepLinkUri != null) {
            String deepLinkScreen = this.deepLinkUri.getQueryParameter("screen");
            // The nested negations resolve as follows: orderCard and activateCard both open the
            // named home with an empty name. kyc and topUp open home and then put their own screen
            // on top. Any other value, or a missing one, opens the plain home.
            if (!"orderCard".equals(deepLinkScreen)) {
                if ("kyc".equals(deepLinkScreen)) {
                    HomeActivity.startHomeScreen(this);
                    this.startActivity(new Intent(this, KycLivenessWebviewActivity.class));
                } else if (!"activateCard".equals(deepLinkScreen)) {
                    if ("topUp".equals(deepLinkScreen)) {
                        HomeActivity.startHomeScreen(this);
                        Log.i("topUpActivity", "startForResult");
                        TopUpActivity.start(this, -1, -1.0, -1, false);
                    } else {
                        HomeActivity.startHomeScreen(this);
                    }
                } else {
                    HomeActivity.startNamedHome(this, "", false);
                }
            } else {
                HomeActivity.startNamedHome(this, "", false);
            }
        } else {
            HomeActivity.startHomeScreen(this);
        }
        this.finish();
    }

    @OnClick(R.id.login_pin_go_to_login_screen_TextView)
    public void onClickOnGoToLoginScreenTextView() {
        ActivityNavigator.clearSession(this.getApplication());
        LoginActivity.start(this, true);
    }

    @Override
    public final void onBackPressed() {
        // In verification mode the user must confirm leaving. Yes closes this activity and the
        // ones below it in the task through finishAffinity, while No has no listener set here.
        if (this.pinVerificationMode) {
            SimpleDialog.Builder builder = new SimpleDialog.Builder(this);
            SimpleDialog.OnMainButtonClickListener exitListener = new SimpleDialog.OnMainButtonClickListener() {
                @Override
                public final void onClick() {
                    Activity activity = LoginPinActivity.this;
                    activity.finishAffinity();
                    activity.finish();
                }
            };
            builder.message = this.getString(R.string.login_pin_activity_sure_to_exit_dialog_text);
            builder.mainButtonListener = exitListener;
            builder.mainButtonText = this.getString(R.string.common_generic_yes);
            builder.secondaryButtonText = this.getString(R.string.common_generic_no);
            builder.create().show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.login_pin_activity);
        ButterKnife.bind(this);
        // The activity is both the completion listener and a text watcher; the watcher hides the
        // error as soon as the PIN text changes.
        mPinEntryEditText.setOnPinEnteredListener(this);
        mPinEntryEditText.addTextChangedListener(this);
        mKeypadView.setTextView(mPinEntryEditText);
        this.fingerprintState = new FingerprintKeyHelper();
        FingerprintKeyHelper helper = this.fingerprintState;
        // Fingerprint login runs only on API 23 and later, and only when the platform
        // FingerprintManager reports hardware and enrolled prints; otherwise the screen is PIN
        // only.
        if (Build.VERSION.SDK_INT >= 23) {
            helper.auth = FingerprintManagerCompat.from(this);
            helper.cancellation = new CancellationSignal();
            FingerprintManagerCompat auth = helper.auth;
            boolean hasHardware;
            if (Build.VERSION.SDK_INT >= 23) {
                FingerprintManager fingerPrintManager = getSystemService(FingerprintManager.class);
                if (fingerPrintManager != null && fingerPrintManager.isHardwareDetected()) {
                    hasHardware = true;
                } else {
                    hasHardware = false;
                }
            } else {
                hasHardware = false;
            }

            if (hasHardware) {
                auth = helper.auth;
                boolean hasEnrolled;
                if (Build.VERSION.SDK_INT >= 23) {
                    FingerprintManager fingerPrintManager = getSystemService(FingerprintManager.class);
                    if (fingerPrintManager != null && fingerPrintManager.hasEnrolledFingerprints()) {
                        hasEnrolled = true;
                    } else {
                        hasEnrolled = false;
                    }
                } else {
                    hasEnrolled = false;
                }

                if (hasEnrolled) {
                    // Each setup failure logs, reads the intent flags and returns early. The flags
                    // are therefore set on every path out of onCreate, while fingerprint stays
                    // off.
                    try {
                        helper.keyStore = KeyStore.getInstance("AndroidKeyStore");
                    } catch (KeyStoreException e) {
                        Log.e("kc.j", "init: ", e);
                        this.readIntentFlags();
                        return;
                    }

                    try {
                        helper.keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    } catch (NoSuchAlgorithmException e) {
                        Log.e("kc.j", "init: ", e);
                        this.readIntentFlags();
                        return;
                    } catch (NoSuchProviderException e) {
                        Log.e("kc.j", "init: ", e);
                        this.readIntentFlags();
                        return;
                    }

                    Cipher result;
                    try {
                        // The cipher is initialised with the key from createKey before it is
                        // wrapped. If the transformation cannot be obtained, fingerprint is
                        // skipped entirely.
                        result = Cipher.getInstance("AES/CBC/PKCS7Padding");
                        helper.createKey();
                        helper.initCipher(result);
                    } catch (NoSuchAlgorithmException e) {
                        Log.e("kc.j", "init: ", e);
                        this.readIntentFlags();
                        return;
                    } catch (NoSuchPaddingException e) {
                        Log.e("kc.j", "init: ", e);
                        this.readIntentFlags();
                        return;
                    }

                    // Wrapping the cipher ties the scan to a keystore key. The Handler is created
                    // on the main thread, so callbacks arrive on the UI thread where they may
                    // touch the error text view.
                    FingerprintManagerCompat.CryptoObject cryptoHolder = new FingerprintManagerCompat.CryptoObject(result);
                    FingerprintManagerCompat authenticator = helper.auth;
                    CancellationSignal cancellation = helper.cancellation;
                    FingerprintManagerCompat.AuthenticationCallback callback = this.fingerprintCallback;
                    Handler handler = new Handler();
                    authenticator.authenticate(cryptoHolder, 0, cancellation, callback, handler);
                }
            }
        }

        // Because callbacks are posted to this same thread, they cannot run before onCreate
        // returns, so the flags are already read when navigateAfterPin runs.
        this.readIntentFlags();
    }

    @Override
    public final void onDestroy() {
        // Cancels the pending fingerprint request only if it is not already cancelled, then nulls
        // the helper's references. This relies on onCreate having created fingerprintState.
        FingerprintKeyHelper state = this.fingerprintState;
        if (state.cancellation != null) {
            CancellationSignal cancellation = state.cancellation;
            boolean isCanceled = false;
            if (cancellation != null) {
                synchronized (cancellation) {
                    isCanceled = cancellation.isCanceled();
                }
            }

            if (!isCanceled)
                state.cancellation.cancel();
        }

        state.auth = null;
        state.cancellation = null;
        state.keyGenerator = null;
        state.keyStore = null;

        super.onDestroy();
    }

    /**
     * A reused instance rereads the modes and the deep link from the new intent.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        this.readIntentFlags();
    }

    @Override
    public final void onPinEntered(CharSequence str) {
        // The stored PIN is fetched from SessionStore on every entry, with init called before
        // instance is used; a mismatch clears the field so all digits must be entered again.
        String input = str.toString();
        SessionStore.init(this);
        if (!input.equals(SessionStore.instance.getPinCode())) {
            // Clearing must come before showing the error. This setText fires afterTextChanged,
            // which hides the error, so the reverse order would hide the message at once.
            mPinEntryEditText.setText("");
            mErrorTextView.setVisibility(View.VISIBLE);
            mErrorTextView.setText(R.string.login_pin_wrong_pin);
        } else {
            this.navigateAfterPin();
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // INVISIBLE rather than GONE keeps the error's space in the layout.
        this.mErrorTextView.setVisibility(View.INVISIBLE);
    }
}

/*
 * Shared base for the app's screens, handling connectivity, payment-state redirects, PIN re-entry,
 * UI events and secure windows. A connectivity receiver is registered in onResume and unregistered
 * in onPause; while offline it shows an indefinite snackbar and a touch-swallowing overlay.
 * onResume may send the user to payment recovery, or to the PIN screen, using the class name and
 * pause time that the previous screen's onPause stored in static application fields. Between
 * onStart and onStop the activity receives UiEvents on the main thread, which drive a single
 * progress dialog and toasts.
 */
package app.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.login.LoginActivity;
import com.dornero.valmerio.login.LoginPinActivity;
import com.dornero.valmerio.utils.ui.payment.def.PaymentDefaultActivity;
import com.dornero.valmerio.utils.ui.payment.recovery.PaymentRecoveryActivity;

import app.events.UiEvent;
import app.support.PermissionHelper;
import app.session.SessionStore;
import app.session.UserState;
import app.startup.ActivityInitializer;
import app.util.ActivityNavigator;
import app.widget.OverlayView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The following activity will wrap common logic from all activities
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Shared by onUiEvent and onStop and null whenever no dialog is held, so showing after a hide
     * or a stop always builds a new dialog.
     */
    public ProgressDialog progressDialog;
    public Snackbar snackbar = null;
    public OverlayView overlayView = null;
    public boolean connected = false;
    /**
     * When a subclass sets this false, onPause stores 0 as the pause time, and onResume's timeout
     * check skips any time of 0.
     */
    public boolean pinRequired = true;

    /**
     * Only a non-login screen whose user status is loaded and flagged for recovery navigates; the
     * true result lets a caller stop its own work. A null userStatus returns false.
     */
    public final boolean handlePaymentRecovery() {
        if (isNotLoginScreen()) {
            UserState.getInstance();
            if (UserState.getInstance().userStatus != null) {
                UserState.getInstance();
                if (UserState.getInstance().userStatus.isPaymentRecovery()) {
                    ActivityNavigator.startActivity(this, new Intent(this, PaymentRecoveryActivity.class), true);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Passing allowStart false only reports whether the user is in payment default, without
     * starting PaymentDefaultActivity.
     */
    public final boolean handlePaymentDefault(boolean allowStart) {
        if (isNotLoginScreen()) {
            UserState.getInstance();
            if (UserState.getInstance().userStatus != null) {
                UserState.getInstance();
                if (UserState.getInstance().userStatus.isPaymentDefault()) {
                    if (allowStart) {
                        ActivityNavigator.startActivity(this, new Intent(this, PaymentDefaultActivity.class), false);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Registered in onResume and unregistered in onPause, so connectivity changes reach the screen
     * only while it is in the foreground.
     */
    public final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            boolean connected = false;

            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo mobileNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // Either mobile or wifi is enough, and a network that is still connecting already
            // counts as online; a type with no NetworkInfo counts as offline.
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())) {
                connected = true;
            }
            // The local variable shadows the field, so the outer instance is named explicitly to
            // store the result.
            BaseActivity.this.connected = connected;
            updateConnectivityUi(BaseActivity.this.connected);
        }
    };

    /**
     * Shows the offline snackbar and a touch-blocking overlay, or removes them when back online.
     */
    public void updateConnectivityUi(boolean isOnline) {
        this.connected = isOnline;
        FrameLayout root = findViewById(android.R.id.content);

        // Offline: the snackbar and overlay are created once and reused on later drops, so
        // repeated offline broadcasts don't stack new views.
        if (!connected) {
            if (null == snackbar) {
                snackbar = Snackbar.make(root,
                        root.getResources().getText(R.string.common_generic_no_connection),
                        Snackbar.LENGTH_INDEFINITE);
            }
            if (null == overlayView) {
                overlayView = new OverlayView(this);
            }
            overlayView.setOnTouchListener(new TouchBlocker());
            boolean attached = false;
            // Adding a view that already has a parent throws, so the overlay is added only when it
            // is not already a child of the content root.
            for (int i = 0; i < root.getChildCount(); i++) {
                if (root.getChildAt(i) == overlayView) {
                    attached = true;
                }
            }
            if (!attached) {
                root.addView(overlayView);
            }
            snackbar.show();
        } else {
            if (null != snackbar) {
                // The snackbar is dismissed only while it is the one shown.
                if (snackbar.isShown()) {
                    snackbar.dismiss();
                }
            }
            // Back online: detaching the overlay lets touches reach the screen again.
            root.removeView(overlayView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The system sends a sticky connectivity broadcast on registration, so the UI is refreshed
        // straight away on every resume.
        registerReceiver(networkReceiver, filter);

        // The boolean result is ignored here; the PIN check below still runs.
        handlePaymentRecovery();
        if (isPinRequired()) {
            SessionStore.init(this);
            if (SessionStore.instance.getPinCode() != null) {
                // No PIN prompt when the screen paused last was the PIN or login screen, since the
                // user has just authenticated there.
                if (!LoginPinActivity.class.getCanonicalName().equals(ValmerioApplication.apiToken)
                        && !LoginActivity.class.getCanonicalName().equals(ValmerioApplication.apiToken)) {
                    // ask for the PIN again after more than 20 seconds away
                    long pausedAt = ValmerioApplication.launchTime;
                    // Example: the previous screen paused at time 100000 and this one resumes at
                    // 125000, so the 25000 ms gap exceeds 20000 and LoginPinActivity starts; a gap
                    // of 15000 does not.
                    if (pausedAt != 0L && System.currentTimeMillis() - pausedAt > 20000L) {
                        Intent intent = new Intent(this, LoginPinActivity.class);
                        intent.putExtra("startForPinVerificationExtra", true);
                        ActivityNavigator.startActivity(this, intent, false);
                        // Disabling the transition animation keeps the protected screen from being
                        // visible while the PIN screen opens.
                        overridePendingTransition(0, 0);
                    }
                }
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        // Registering an already registered subscriber throws, so the check guards against a
        // second onStart registering twice.
        synchronized (eventBus) {
            registered = eventBus.isRegistered(this);
        }
        if (!registered) {
            eventBus.register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Events posted after the activity stops are not delivered here, and the dialog is dropped
        // so no window outlives the visible activity.
        EventBus.getDefault().unregister(this);
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     *
     * @param attachedEvent the common event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUiEvent(UiEvent attachedEvent) {
        String message;
        switch (attachedEvent.type) {
            case 1543:
                // show or update the progress dialog

                message = attachedEvent.message;
                // Type 1543 with no message falls back to a generic loading text.
                if (message == null) {
                    message = getString(R.string.common_generic_loading_2);
                }

                // A dialog that is already showing is updated in place instead of stacking a
                // second one.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.setTitle("");
                    progressDialog.setMessage(message);
                } else {
                    // Indeterminate and cancelable, so the user can dismiss it with back.
                    progressDialog = ProgressDialog.show(this, "", message, true, true);
                }
                break;

            case 2769:
                // hide the progress dialog

                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    progressDialog = null;
                }
                break;

            case 3461:
                // show a toast

                message = attachedEvent.message;
                // A null or empty message produces no toast; event types other than the three
                // handled here are ignored.
                if (message != null && !message.isEmpty()) {
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    public boolean isNotLoginScreen() {
        // Only LoginActivity and its subclasses count as the login screen; every payment redirect
        // is skipped there.
        return !(this instanceof LoginActivity);
    }

    public boolean isPinRequired() {
        return pinRequired;
    }

    public final void enableHomeAsUp() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     *
     * @param base the base
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        final GetUserInfoResponse userInfo = new GetUserInfoResponse();
        final java.util.Calendar birthDate = userInfo.getDateOfBirth();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInitializer.init(this);
        // FLAG_SECURE blocks screenshots and screen recording of every screen that extends this
        // class.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     *
     * @param item The menu item
     * @return true
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every item is reported as consumed, so subclass menus must handle their items before
        // calling this.
        return true;
    }

    /**
     *
     * @param requestCode the request code values
     * @param permissions an array of permissions
     * @param grantResults an array containing the results
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.markPermissionsBlocked(this, permissions);
    }

    @Override
    public void onPause() {
        // Must pair with the registration in onResume; unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(networkReceiver);
        // Stored for the next screen's onResume, which runs after this onPause and compares the
        // name against the login screens.
        ValmerioApplication.apiToken = getClass().getCanonicalName();
        ValmerioApplication.launchTime = isPinRequired() ? System.currentTimeMillis() : 0L;
        super.onPause();
    }
}

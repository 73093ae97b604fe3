/*
 * Runs the app's startup screen: it loads four startup responses in parallel, stores the results
 * in UserState and SessionStore, then routes the user to the PIN login, the regular login, or a
 * sign-up flow. loadStartupData zips the verify-token, globals, user-info and user-status calls.
 * Its subscriber sets isLoggedIn and posts navigateRunnable on rootView so that the screen stays
 * up for at least 2.5 seconds from onCreate. The ERROR_STATE and LOADING_STATE view groups switch
 * between a progress bar and an error text with a retry button, and retry, reconnection or the
 * button rerun the same load.
 */
package com.dornero.valmerio.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.global.RequestGlobalsResponse;
import com.dornero.valmerio.api.valmerio.models.login.VerifyTokenResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserInfoResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserStatusResponse;
import com.dornero.valmerio.login.LoginActivity;
import com.dornero.valmerio.login.LoginPinActivity;
import com.dornero.valmerio.signup.SignUpActivity;

import app.base.BaseActivity;
import combine.StartupZipFunction;
import app.util.ActivityNavigator;
import app.session.SessionStore;
import app.session.UserState;
import app.support.StartupResponses;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {

    /**
     * Passed as both animations to overridePendingTransition, where 0 means no enter or exit
     * animation.
     */
    private static final int NO_FLAG = 0;

    // View groups registered with ErrorDialogs in onCreate
    private static final int ERROR_STATE = 1056;
    /**
     * Set as the builder's defaultState in onCreate and shown again at the start of every
     * loadStartupData call.
     */
    private static final int LOADING_STATE = 1057;

    /**
     * Inflated by hand in onCreate so it can serve as the handler for postDelayed and
     * removeCallbacks.
     */
    public View rootView;

    @BindView(R.id.splash_activity_app_version_TextView)
    TextView mVersionTextView;

    /**
     * Stays at -1 until onCreate stamps it; it is not reset on retry, so a retry's wait is
     * measured from the first launch.
     */
    public long startTime = -1;
    /**
     * Written by the startup subscriber's onNext and read when navigateRunnable runs.
     */
    public boolean isLoggedIn = false;
    private Subscription startupSubscription;
    /**
     * Decides the next screen once startup data is in. Without globals it shows the error group
     * plus a toast and stays on the splash; with a login it forwards the launch intent's data Uri
     * to LoginPinActivity; otherwise it opens LoginActivity. Every path except the missing-globals
     * one ends in finish().
     */
    public final Runnable navigateRunnable = new Runnable() {
        @Override
        public void run() {
            RequestGlobalsResponse globalsResponse = UserState.getInstance().getRequestGlobalsResponse();
            if (globalsResponse == null) {
                ErrorDialogs.show(ERROR_STATE, SplashActivity.this, true);
                Log.i("startActivity", "getRequestGlobalsResponse");
                Toast.makeText(SplashActivity.this, SplashActivity.this.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
                return;
            } else if (isLoggedIn) {
                if (getIntent() != null) {
                    Uri uri = getIntent().getData();
                    Intent loginPinIntent = new Intent(SplashActivity.this, LoginPinActivity.class);
                    loginPinIntent.setData(uri);
                    ActivityNavigator.startActivity(SplashActivity.this, loginPinIntent, true);
                    overridePendingTransition(NO_FLAG, NO_FLAG);
                    Log.i("startActivity", "LoginPinActivity");
                }
            } else {
                Log.i("startActivity", "LoginActivity");
                LoginActivity.start(SplashActivity.this, false);
            }
            finish();
        }
    };

    /**
     * Shows the loading group, then fires all four API calls at once; nothing navigates until the
     * zipped result completes.
     */
    public final void loadStartupData() {
        ErrorDialogs.show(LOADING_STATE, this, true);
        Subscriber<StartupResponses> callback = new Subscriber<StartupResponses>() {
            @Override
            public void onCompleted() {
                // Pads the splash to 2.5 s after onCreate: data ready at 900 ms gives 2500 - 900 =
                // 1600 ms of delay, while 3000 ms gives -500, clamped to 0.
                long workingTime = System.currentTimeMillis() - startTime;
                long tempWaitTime = 2500L - workingTime;
                long waitTime = tempWaitTime < 0 ? 0 : tempWaitTime;
                rootView.postDelayed(navigateRunnable, waitTime);
            }

            @Override
            public void onError(Throwable e) {
                // Any failing source fails the whole zip, so no navigation is posted; the error
                // group's retry button is the way back into loadStartupData.
                ErrorDialogs.show(ERROR_STATE, SplashActivity.this, true);
                Log.d("SplashActivity", String.valueOf(e.getLocalizedMessage()));
            }

            @Override
            public void onNext(StartupResponses startupResponses) {
                // isLoggedIn becomes true only when verifyToken, userStatus and userInfo all
                // report success. The user state and token are stored only in that case.
                if (startupResponses != null) {
                    VerifyTokenResponse verifyTokenResponse = startupResponses.verifyToken;
                    if (verifyTokenResponse != null && verifyTokenResponse.isSuccess()) {
                        GetUserStatusResponse userStatusResponse = startupResponses.userStatus;
                        if (userStatusResponse != null && userStatusResponse.isSuccess()) {
                            GetUserInfoResponse userInfoResponse = startupResponses.userInfo;
                            if (userInfoResponse != null && userInfoResponse.isSuccess()) {
                                UserState.getInstance().setUserStatus(userStatusResponse);
                                UserState.getInstance().setUserInfo(userInfoResponse);
                                SessionStore.init(SplashActivity.this).setCustomFirebaseToken(verifyTokenResponse.getCustomFireabseToken());
                                isLoggedIn = true;
                            }
                        }
                    }
                    // Globals are stored independently of the login checks, because
                    // navigateRunnable needs them on both the logged-in and logged-out paths.
                    RequestGlobalsResponse globalsResponse = startupResponses.globals;
                    if (globalsResponse != null && globalsResponse.isSuccess()) {
                        UserState.getInstance().setRequestGlobalsResponse(globalsResponse);
                    }
                }
            }
        };

        Observable<VerifyTokenResponse> verifyToken = ValmerioApplication.apiService.verifyToken();
        Observable<RequestGlobalsResponse> requestGlobals = ValmerioApplication.apiService.getRequestGlobals();
        Observable<GetUserInfoResponse> userInfo = ValmerioApplication.apiService.getUserInfo();
        Observable<GetUserStatusResponse> userStatus = ValmerioApplication.apiService.getUserStatus();
        // Network work runs on the io scheduler and results arrive on the main thread, so the
        // UserState writes and the postDelayed call happen on the UI thread.
        startupSubscription = Observable.zip(verifyToken, requestGlobals, userInfo, userStatus, new StartupZipFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);

    }


    //region On Create

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated with a null parent and then set as the content view, so rootView is the
        // activity's top view.
        rootView = layoutInflater.inflate(R.layout.splash_activity, null);
        setContentView(rootView);
        // Maps each state id to its views: ERROR_STATE to the error text and retry button, and
        // LOADING_STATE to the progress bar.
        ErrorDisplayBuilder errorDisplayBuilder = ErrorDisplayBuilder.create(this);
        errorDisplayBuilder.addView(ERROR_STATE, R.id.splash_activity_error_TextView);
        errorDisplayBuilder.addView(ERROR_STATE, R.id.splash_activity_retry_Button);
        errorDisplayBuilder.addView(LOADING_STATE, R.id.splash_activity_ProgressBar);
        errorDisplayBuilder.defaultState = LOADING_STATE;
        ErrorDialogs.register(errorDisplayBuilder);
        // Must follow setContentView, since binding looks the version TextView and retry button up
        // in the content view.
        ButterKnife.bind(this);

        Intent intent = this.getIntent();
        startTime = System.currentTimeMillis();
        String type;
        // A "profile_not_complete" type extra skips the startup calls and resumes sign-up instead.
        if (intent != null && intent.getExtras() != null
                && (type = intent.getStringExtra("type")) != null && type.equals("profile_not_complete")) {
            SessionStore.init(this).loadSignUpSession();

            // If no saved sign-up session loads, neither this branch nor loadStartupData runs, and
            // the screen keeps its default loading state.
            if (SessionStore.init(this).getSignUpSession() != null) {
                SessionStore.init(this).getSignUpSession().setStep(2);
                // commit() writes synchronously, so the step-2 session is already in prefs under
                // "signUpSession" when SignUpActivity starts.
                SharedPreferences.Editor editor = SessionStore.init(this).prefs.edit();
                editor.putString("signUpSession", new Gson().toJson(SessionStore.init(this).getSignUpSession()));
                editor.commit();
                Intent signUpIntent = new Intent(this, SignUpActivity.class);
                ActivityNavigator.startActivity(this, signUpIntent, false);
                finish();
            }
        } else {
            loadStartupData();
        }

        mVersionTextView.setText("v1.0.2");
    }
    //end-region

    @Override
    public final boolean isNotLoginScreen() {
        return false;
    }

    @Override
    public final boolean isPinRequired() {
        return false;
    }

    //region onClick
    @SuppressLint("NonConstantResourceId")
    @OnClick
    public void onCLickOnRetryButton(final View view) {
        loadStartupData();
    }
    //end-region

    //region updateConnectivityUi
    @Override
    public final void updateConnectivityUi(boolean connected) {
        if (connected) {
            // The retry handler ignores its View argument, so null is enough here.
            onCLickOnRetryButton(null);
        }
    }
    //end-region

    //region onNewIntent
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() current, so navigateRunnable forwards the newest data Uri to
        // LoginPinActivity.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing and removing the pending runnable stop a late response or delay from
        // starting another activity after this one is destroyed.
        if (startupSubscription != null) {
            startupSubscription.unsubscribe();
        }
        if (rootView != null) {
            rootView.removeCallbacks(navigateRunnable);
        }
        super.onDestroy();
    }
    //end-region
}

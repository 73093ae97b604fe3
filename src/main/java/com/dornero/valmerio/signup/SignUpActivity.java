/*
 * Runs the five-step sign-up inside one activity, swapping step views in a single container. Each
 * StepViewManager reports that its step is done through onStepChanged. That method saves the next
 * step number in the sign-up session held by SessionStore and then shows the step; after the last
 * step it clears the session, stores the token if one is present and opens the home screen. Photo
 * picker results and photo permission answers go to the personal information manager, and all
 * other activity results go to the current manager.
 */
package com.dornero.valmerio.signup;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.dornero.valmerio.R;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.login.LoginActivity;
import com.dornero.valmerio.signup.managers.EmailConfirmationStepViewManager;
import com.dornero.valmerio.signup.managers.EmailPasswordStepViewManager;
import com.dornero.valmerio.signup.managers.GeneralConditionsStepViewManager;
import com.dornero.valmerio.signup.managers.PersonalInformationStepViewManager;
import com.dornero.valmerio.signup.managers.PinSetupStepViewManager;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.base.BaseActivity;
import app.session.SessionStore;
import app.session.UserState;
import model.CardInformation;

/**
 * Sign-up flow: e-mail and password (0), e-mail confirmation (1), personal information (2),
 * general conditions (3) and PIN setup (4), shown one at a time like SignUpWithCardActivity shows
 * its steps. The step reached is kept in the saved sign-up session, so an interrupted sign-up
 * resumes there.
 */
public class SignUpActivity extends BaseActivity implements StepViewManager.StepListener {

    /**
     * Request code of the photo picker of the personal information step.
     */
    public static final int PICK_PHOTO_REQUEST = 89;
    /**
     * Request code of the camera and storage permissions of the personal information step.
     */
    public static final int PHOTO_PERMISSIONS_REQUEST = 90;

    /**
     * E-mail shown again by the e-mail and password step.
     */
    public String email;
    /**
     * Set once the general conditions are accepted.
     */
    public String firstName;
    /**
     * When set, this is stored as the API token once the last step is done.
     */
    public String accessToken;

    public FrameLayout mMainViewContainer;
    public ValmerioActionBar mValmerioActionBar;

    public EmailPasswordStepViewManager emailPasswordManager;
    public EmailConfirmationStepViewManager emailConfirmationManager;
    public PersonalInformationStepViewManager personalInformationManager;
    public GeneralConditionsStepViewManager generalConditionsManager;
    public PinSetupStepViewManager pinSetupManager;
    /**
     * Manager of the current step.
     */
    public StepViewManager currentManager;
    /**
     * True between the activity's onPause and its next onResume, as long as a step exists.
     */
    public boolean stepPaused = false;

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final boolean isPinRequired() {
        return false;
    }

    @Override
    public final boolean isNotLoginScreen() {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup_activity);
        mMainViewContainer = findViewById(R.id.signup_activity_main_view_container);
        mValmerioActionBar = findViewById(R.id.signup_activity_ValmerioActionBar);

        // Card information from the intent, when present, is passed only to the first step's
        // manager, and is null otherwise.
        CardInformation cardInformation = null;
        if (getIntent() != null) {
            cardInformation = (CardInformation) getIntent().getSerializableExtra("cardInformationExtra");
        }
        emailPasswordManager = new EmailPasswordStepViewManager(cardInformation);

        // The store must be set up and the saved session loaded before any step is shown, because
        // saveStep writes through this session.
        SessionStore.init(this);
        SessionStore.instance.loadSignUpSession();
        SignUpSession signUpSession = SessionStore.instance.signUpSession;
        // With no saved session a fresh one starts at step 0. Without this new object saveStep
        // would find null and never record progress.
        if (signUpSession == null) {
            SessionStore.instance.signUpSession = new SignUpSession();
            showStep(0);
        } else {
            // A saved session restores the e-mail and jumps straight to its step. Example: a
            // session saved at 3 reopens on the general conditions step.
            email = signUpSession.email;
            showStep(signUpSession.step);
        }
    }

    @Override
    public final void onStepChanged(StepViewManager stepViewManager) {
        // The e-mail is copied as the first step finishes, so going back from step 1 can show it
        // again.
        if (stepViewManager.step == 0) {
            email = emailPasswordManager.email;
        }
        // Example: finishing step 2 saves 3 and then shows 3. Saving before showing means an
        // interrupted sign-up resumes on the new step.
        if (stepViewManager.step < 4) {
            saveStep(stepViewManager.step + 1);
            showStep(stepViewManager.step + 1);
            return;
        }
        // The PIN is set: the sign-up is over and the user is logged in.
        if (accessToken != null) {
            UserState.setApiToken(this, accessToken);
            ValmerioApplication.initAuth((ValmerioApplication) getApplication());
        }
        // Clearing the session ends the resumable state, so the next sign-up starts again at step
        // 0.
        SessionStore.instance.setSignUpSession(null);
        // Falls back to the stored first name when none was set during this sign-up.
        HomeActivity.startNamedHome(this, firstName != null ? firstName : UserState.getFirstName(), true);
        finish();
    }

    /**
     * Records the step number in the saved session. It does nothing when there is no session, so
     * no step is written before onCreate creates one.
     */
    public final void saveStep(int step) {
        SignUpSession signUpSession = SessionStore.instance.signUpSession;
        if (signUpSession != null) {
            signUpSession.setStep(step);
            SessionStore.instance.setSignUpSession(signUpSession);
        }
    }

    /**
     * Shows the step. Creates the manager or its view if missing.
     */
    public final void showStep(int stepIndex) {
        if (currentManager != null) {
            // The old step is paused before its view leaves the container.
            currentManager.pause();
        }
        if (mMainViewContainer.getChildCount() > 0) {
            mMainViewContainer.removeAllViews();
        }

        // Any index outside 1 to 4 falls to the e-mail and password step. Example: showStep(0) and
        // showStep(7) both show that step.
        switch (stepIndex) {
            case 1:
                if (emailConfirmationManager == null) {
                    emailConfirmationManager = new EmailConfirmationStepViewManager();
                }
                currentManager = emailConfirmationManager;
                mValmerioActionBar.setTitle(R.string.signup_activity_step_email_confirmation_title);
                break;
            case 2:
                if (personalInformationManager == null) {
                    personalInformationManager = new PersonalInformationStepViewManager();
                }
                currentManager = personalInformationManager;
                mValmerioActionBar.setTitle(R.string.signup_activity_step_personal_information_title);
                break;
            case 3:
                if (generalConditionsManager == null) {
                    generalConditionsManager = new GeneralConditionsStepViewManager();
                }
                currentManager = generalConditionsManager;
                mValmerioActionBar.setTitle(R.string.signup_activity_step_general_conditions_title);
                break;
            case 4:
                if (pinSetupManager == null) {
                    pinSetupManager = new PinSetupStepViewManager();
                }
                currentManager = pinSetupManager;
                mValmerioActionBar.setTitle(R.string.signup_activity_step_pin_setup_title);
                mValmerioActionBar.setSubtitle(R.string.signup_activity_step_pin_setup_subtitle);
                break;
            default:
                currentManager = emailPasswordManager;
                mValmerioActionBar.setTitle(R.string.signup_activity_step_email_password_title);
                break;
        }
        // Only the PIN step has a subtitle, so every other step clears it and the PIN subtitle
        // never carries over.
        if (currentManager.step != 4) {
            mValmerioActionBar.setSubtitle("");
        }

        // Set before createView and attachView so that both can use the activity.
        currentManager.context = this;
        currentManager.listener = this;

        if (currentManager.view == null) {
            currentManager.view = currentManager.createView(mMainViewContainer);
        }
        currentManager.attachView(currentManager.view);
        View view = currentManager.view;
        // A reused view is added only when it has no parent, because adding a view that already
        // has a parent throws.
        if (view.getParent() == null) {
            mMainViewContainer.addView(view);
        }
        currentManager.resume();
    }

    @Override
    public final void onBackPressed() {
        if (currentManager == null) {
            super.onBackPressed();
            return;
        }
        switch (currentManager.step) {
            // From the first step, back leaves the activity and the saved session is kept.
            case 0:
                super.onBackPressed();
                break;
            case 1:
                // The e-mail can still be corrected: the first step shows it again.
                showStep(0);
                break;
            default:
                // The session stays saved, so logging in again resumes at this step.
                LoginActivity.start(this, false);
                finish();
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo result goes to the personal information manager even when another step is
        // current, and is dropped if that manager was never created.
        if (requestCode == PICK_PHOTO_REQUEST) {
            if (personalInformationManager != null) {
                personalInformationManager.onPhotoPicked(resultCode, data);
            }
        } else if (currentManager != null) {
            currentManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty results array means the request was interrupted, so it counts as refused.
        if (requestCode != PHOTO_PERMISSIONS_REQUEST || personalInformationManager == null || grantResults.length == 0) {
            return;
        }
        // The picker opens only when every requested permission is granted, and a single refusal
        // stops it.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        personalInformationManager.launchPhotoPicker();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a step paused by onPause is resumed here, so the resume showStep did during
        // onCreate is not repeated by the first onResume.
        if (stepPaused && currentManager != null) {
            stepPaused = false;
            currentManager.resume();
        }
    }

    @Override
    public void onPause() {
        // The flag records that this pause came from the activity and not from showStep.
        if (currentManager != null) {
            currentManager.pause();
            stepPaused = true;
        }
        super.onPause();
    }
}

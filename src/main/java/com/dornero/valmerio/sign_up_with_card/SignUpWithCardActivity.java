/*
 * Runs a three-step card sign-up inside one activity by swapping each step's view into a single
 * FrameLayout. Each step is a StepViewManager whose step field (0, 1 or 2) picks its branch.
 * showStep pauses the old manager, clears the container, wires the new manager to this activity
 * and resumes it. Managers report back through onStepChanged, which either moves on with showStep
 * or ends the flow. The last step builds a CardInformation from the card number and PIN and starts
 * SignUpActivity with it as an extra.
 */
package com.dornero.valmerio.sign_up_with_card;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.base.BaseActivity;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;
import com.dornero.valmerio.sign_up_with_card.managers.IdentificationNumberViewManager;
import com.dornero.valmerio.sign_up_with_card.managers.PinCodeViewManager;
import com.dornero.valmerio.sign_up_with_card.managers.SignUpGoToViewManager;
import com.dornero.valmerio.signup.SignUpActivity;
import com.dornero.valmerio.signup.StepViewManager;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import model.CardInformation;
import app.util.ActivityNavigator;

public class SignUpWithCardActivity extends BaseActivity implements StepViewManager.StepListener {

    @BindView(R.id.signup_with_card_activity_main_view_container)
    FrameLayout mMainViewContainer;
    @BindView(R.id.signup_with_card_activity_ValmerioActionBar)
    ValmerioActionBar mValmerioActionBar;

    /**
     * Managers are kept in fields so the card number typed in step 0 can still be read in step 2.
     * The identification and go-to managers are reused once created, while the PIN manager is
     * rebuilt on each visit.
     */
    public IdentificationNumberViewManager identificationManager;
    public PinCodeViewManager pinCodeManager;
    public SignUpGoToViewManager signUpGoToManager;
    /**
     * Manager of the current step.
     */
    public StepViewManager currentManager;

    @Override
    public final Activity getActivity() {
        return this;
    }


    /**
     * Called by a manager when its step is done; the manager's step value, not its class, picks
     * the branch.
     */
    @Override
    public final void onStepChanged(StepViewManager stepViewManager) {
        switch (stepViewManager.step) {
        case 0:
            // Step 0 moves on only when the dialog marked the card valid and the manager is not
            // locked. Once locked after three failed checks, the activity closes instead. An
            // invalid but unlocked card leaves step 0 on screen so the user can try again.
            if (identificationManager == null || !identificationManager.locked) {
            if (identificationManager.cardValid) {
                SharedPreferences prefs = getApplicationContext().getSharedPreferences("t_card_info", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("t_card_token", identificationManager.getCardNumber());
                editor.apply();
                // showStep(1) always builds a fresh PIN manager, so PIN entry starts empty.
                showStep(1);
            }
            }
            else {
                finish();
            }
            break;
            // The PIN manager calls back only once both entries match, so step 1 goes straight to
            // the go-to screen.
            case 1:
                showStep(2);
                break;
        // finish() only marks the activity for closing; the statements after it still run, so the
        // intent below is still built and started.
        case 2:
            finish();
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("t_card_info", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("t_card_pin", pinCodeManager.getPinCode());
            editor.apply();
            // Both values are read from the live views, so the reused identification view must
            // still hold the number typed in step 0.
            CardInformation cardInformation = new CardInformation(identificationManager.getCardNumber(), pinCodeManager.getPinCode());
            Intent intent = new Intent(this, SignUpActivity.class);
            intent.putExtra("cardInformationExtra", cardInformation);
            ActivityNavigator.startActivity(this, intent, false);
            break;

            default:
                break;
        }
    }


    /**
     * Show the step. Create the manager or its view if missing.
     */
    public final void showStep(int stepIndex) {

        if (currentManager != null) {
            currentManager.pause();
        }
        // The container holds exactly one step view; clearing it first keeps steps from stacking.
        if (mMainViewContainer.getChildCount() > 0) {
            mMainViewContainer.removeAllViews();
        }

        switch (stepIndex) {
            case 0:
                // Reusing this manager keeps its view, the typed card number, the failed-attempt
                // count and the lock flag when the user comes back from the PIN step.
                if (identificationManager == null) {
                    identificationManager = new IdentificationNumberViewManager();
                }
                currentManager = identificationManager;
                mValmerioActionBar.setTitle(R.string.signup_with_card_step_number_identification_title);
                mValmerioActionBar.setSubtitle(R.string.activate_my_card);
                mValmerioActionBar.setDefaultBackIcon();
                // Step 0 passes true, so the container gets no top margin; the other steps are
                // pushed down by action_bar_height.
                setMainViewTopMargin(true);
                break;
            case 1:
                // The old PIN manager's context and view are dropped before it is replaced, so
                // returning to step 1 never shows the previous entry.
                if (pinCodeManager != null) {
                    pinCodeManager.context = null;
                    pinCodeManager.view = null;
                }
                pinCodeManager = new PinCodeViewManager();
                // The PIN manager changes the subtitle between first entry and confirmation, so it
                // needs the action bar.
                pinCodeManager.actionBar = mValmerioActionBar;
                currentManager = pinCodeManager;

                mValmerioActionBar.setTitle(R.string.signup_with_card_step_pin_code);
                mValmerioActionBar.setSubtitle(R.string.signup_activity_step_pin_setup_subtitle);
                mValmerioActionBar.setDefaultBackIcon();
                setMainViewTopMargin(false);
                break;
            case 2:
                if (signUpGoToManager == null) {
                    signUpGoToManager = new SignUpGoToViewManager();
                }
                currentManager = signUpGoToManager;
                mValmerioActionBar.setTitle(R.string.signup_with_card_step_signup_go_to_);
                mValmerioActionBar.setSubtitle("");
                mValmerioActionBar.hideStartImage();
                setMainViewTopMargin(false);
                break;
            default:
                break;
        }

        // Context and listener are reassigned on every show, so a reused manager always reports to
        // this activity.
        currentManager.context = this;
        currentManager.listener = this;

        // createView runs once per manager instance; a reused manager keeps its inflated view and
        // any input in it.
        if (currentManager.view == null) {
            currentManager.view = currentManager.createView(mMainViewContainer);
        }
        // attachView runs on every show, unlike createView.
        currentManager.attachView(currentManager.view);
        View view = currentManager.view;
        // Step views are inflated with attachToRoot false, so a new view has no parent and is
        // added here.
        if (view.getParent() == null) {
            mMainViewContainer.addView(view);
        }
        currentManager.resume();
    }


    /**
     * With untied true the top margin is 0; otherwise it is the action_bar_height dimension in
     * pixels, cut to an int (for example 56.5 becomes 56). Left, right and bottom margins are
     * always reset to 0.
     */
    public final void setMainViewTopMargin(boolean untied) {
        final float actionBarHeight = untied
                ? 0 : getResources().getDimension(R.dimen.action_bar_height);
        final ViewGroup.MarginLayoutParams layoutParams
                = (ViewGroup.MarginLayoutParams) mMainViewContainer.getLayoutParams();
        layoutParams.setMargins(0, (int) actionBarHeight, 0, 0);
        mMainViewContainer.setLayoutParams(layoutParams);
    }


    @Override
    public final void onBackPressed() {
        // Back is ignored while no step is shown.
        if (currentManager == null) return;
        // Back from the PIN step returns to card entry; on steps 0 and 2 it closes the activity as
        // usual.
        switch (currentManager.step) {
        case 0:
        case 2:
            super.onBackPressed();
            break;
        case 1:
            showStep(0);
            break;

        default:
            break;

        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup_with_card_activity);
        // Binding must come before showStep(0), which uses mMainViewContainer and
        // mValmerioActionBar.
        ButterKnife.bind(this);
        showStep(0);
    }

}

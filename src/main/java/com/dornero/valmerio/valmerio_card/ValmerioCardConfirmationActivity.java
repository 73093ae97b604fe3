/*
 * Shows the final screen of a card order, whose text and buttons depend on the KYC status read
 * from the shared UserState singleton. onCreate decides once whether identity documents are still
 * pending and stores the answer in docsPending. When KYC is already validated, it swaps in a
 * success message, relabels the continue button and hides the later button. Both buttons and the
 * back key lead to the home screen, and when documents are pending the continue button first
 * starts a background documents request.
 */
package com.dornero.valmerio.valmerio_card;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.kyc.utils.KycStatus;

import app.support.AnalyticsTracker;
import valmerio.card.callbacks.ConfirmationDocumentsCallback;
import app.schedulers.IoScheduler;
import app.session.UserState;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Card order confirmation activity
 */
public class ValmerioCardConfirmationActivity extends BaseValmerioCardActivity {

    @BindView(R.id.valmerio_card_confirmation_explanation_TextView) TextView mExplanationTextView;
    @BindView(R.id.discover_button) protected TextView continueButton;
    @BindView(R.id.later_button) protected TextView laterButton;

    /**
     * True unless the KYC status equals the validated API value, so a null status also counts as
     * pending.
     */
    public boolean docsPending;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle(R.layout.valmerio_card_confirmation_activity, R.string.valmerio_card_confirmation_title);

        continueButton.setOnClickListener(this);
        laterButton.setOnClickListener(this);

        // The confirmation event is logged only for the validated status or one of the two
        // pending-validation statuses; any other status, or null, logs nothing.
        if (UserState.getInstance().userStatus.getKycStatus() != null	&&
                    (UserState.getInstance().userStatus.getKycStatus().equals(KycStatus.VALIDATED.getApiStatus()) ||
                     UserState.getInstance().userStatus.getKycStatus().equals(KycStatus.PENDING_VALMERIO_VALIDATION.getApiStatus()) ||
                     UserState.getInstance().userStatus.getKycStatus().equals(KycStatus.PENDING_TREEZOR_VALIDATION.getApiStatus()))) {
            AnalyticsTracker.instance.logEvent(this, "cardorderconfirmation");
        }

        if (UserState.getInstance().userStatus.getKycStatus() != null &&
            UserState.getInstance().userStatus.getKycStatus().equals(KycStatus.VALIDATED.getApiStatus())) {
            docsPending = false;
            mExplanationTextView.setText(R.string.valmerio_card_order_successful);
            continueButton.setText(R.string.common_generic_back);
            laterButton.setVisibility(View.INVISIBLE);
        } else {
            docsPending = true;
        }
    }

    @Override
    public final void onBackPressed() {
        // Back never returns to the earlier order steps; it always opens the home screen.
        HomeActivity.startHomeScreen(this);
    }

    @Override
    public void onClick(View view) {
        // Views other than the two buttons return early, while the later button falls through
        // straight to the home screen.
        if (view != laterButton) {
            if (view != continueButton) {
                return;
            }
            // The documents request runs on the IO scheduler and reports to
            // ConfirmationDocumentsCallback on the main thread, but the home screen starts at once
            // without waiting for it.
            if (docsPending) {
                ValmerioApplication.apiService
                        .getDocs()
                        .subscribeOn(IoScheduler.getInstance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ConfirmationDocumentsCallback(this));
            }
        }
        HomeActivity.startHomeScreen(this);
    }

}

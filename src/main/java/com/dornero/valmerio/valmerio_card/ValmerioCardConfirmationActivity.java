package com.dornero.valmerio.valmerio_card;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.home.HomeActivity;
import com.dornero.valmerio.kyc.utils.KycStatus;

import analytics.AnalyticsTracker;
import valmerio.card.callbacks.ConfirmationDocumentsCallback;
import scheduling.IoScheduler;
import app.session.UserState;
import uithread.MainThreadScheduler;

/**
 * Card order confirmation activity
 */
public class ValmerioCardConfirmationActivity extends BaseValmerioCardActivity {

    @BindView TextView mExplanationTextView;
    @BindView protected TextView continueButton;
    @BindView protected TextView laterButton;

    public boolean docsPending;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle(R.layout.valmerio_card_confirmation_activity, R.string.valmerio_card_confirmation_title);

        continueButton.setOnClickListener(this);
        laterButton.setOnClickListener(this);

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
        HomeActivity.startHomeScreen(this);
    }

    @Override
    public void onClick(View view) {
        if (view != laterButton) {
            if (view != continueButton) {
                return;
            }
            if (docsPending) {
                ValmerioApplication.apiService
                        .getDocs()
                        .subscribeOn(IoScheduler.get())
                        .observeOn(MainThreadScheduler.get())
                        .subscribe(new ConfirmationDocumentsCallback(this));
            }
        }
        HomeActivity.startHomeScreen(this);
    }

}

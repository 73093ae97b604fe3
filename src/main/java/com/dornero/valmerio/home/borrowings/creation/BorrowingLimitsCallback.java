/*
 * Handles the reply to the borrowing-limits request for the new-borrowing view and sets up that
 * view from it. On a successful reply it stores the limits on the view and updates its donation
 * range from the borrowable amount. It then picks the view state and the action bar's look from
 * the user's KYC status. A user who is not validated gets state 4, with either an order-my-card
 * prompt or an invalid-account explanation. A validated user gets state 3 or state 1, depending on
 * whether a job position is saved. A null or unsuccessful reply and any error both show the same
 * generic network error dialog.
 */
package com.dornero.valmerio.home.borrowings.creation;

import android.text.TextUtils;
import android.view.View;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingLimits;
import com.dornero.valmerio.kyc.utils.KycStatus;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import app.session.UserState;

import app.network.ApiCallback;

import app.errors.ErrorDialogs;

public final class BorrowingLimitsCallback extends ApiCallback<BorrowingLimits> {
    /**
     * The view that every callback changes; it is set once, in the constructor.
     */
    public final NewBorrowingHomeView homeView;

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(BorrowingLimits value) {
        // A null body, or one whose isSuccess is false, skips this block and ends at the generic
        // error dialog below.
        if (value != null && value.isSuccess()) {
            // The limits are stored before any state is chosen, so the view keeps them even for a
            // user who cannot borrow yet.
            this.homeView.borrowingLimits = value;
            this.homeView.updateDonationRange(value.getBorrowableAmount());

            // This call comes before the static instance field is read below; its return value is
            // not used.
            UserState.getInstance();
            KycStatus kycStatus = KycStatus.fromApiStatus(UserState.instance.userStatus.getKycStatus());
            // A status that fromApiStatus cannot map is handled as MISSING_INFORMATION, so it gets
            // the order-my-card prompt.
            if (kycStatus == null) {
                kycStatus = KycStatus.MISSING_INFORMATION;
            }

            if (kycStatus != KycStatus.VALIDATED) {
                ErrorDialogs.show(4, this.homeView, false);

                this.homeView.mValmerioActionBar.setStyle(1);
                this.homeView.mValmerioActionBar.hideEndText();

                // The three pending or missing statuses share the order-my-card layout; any other
                // status that is not VALIDATED takes the default branch.
                switch (kycStatus) {
                    case PENDING_TREEZOR_VALIDATION:
                    case PENDING_VALMERIO_VALIDATION:
                    case MISSING_INFORMATION:
                        // Passing null clears the end text, so the my-borrowings shortcut is not
                        // offered while the card prompt shows.
                        this.homeView.mValmerioActionBar.setEndText(null);
                        this.homeView.mNoThanksButton.setVisibility(View.VISIBLE);
                        this.homeView.mOrderMyCardButton.setVisibility(View.VISIBLE);

                        this.homeView.mExplanationTextView.setText(R.string.home_activity_new_borrowing_view_cannot_create_borrowing_explanation_order_my_card);
                        this.homeView.mOrderMyCardButton.setText(R.string.home_activity_new_borrowing_view_cannot_create_borrowing_button_order_my_card);
                        break;

                    // For an account that cannot be fixed by ordering a card, both buttons are
                    // hidden and only the explanation remains.
                    default:
                        this.homeView.mValmerioActionBar.setEndText(R.string.home_activity_new_borrowing_view_my_borrowings);
                        this.homeView.mExplanationTextView.setText(R.string.home_activity_new_borrowing_view_cannot_create_borrowing_explanation_invalid_account);
                        this.homeView.mOrderMyCardButton.setVisibility(View.GONE);
                        this.homeView.mNoThanksButton.setVisibility(View.GONE);
                        break;
                }

                // The return keeps a non-validated user out of the validated setup below.
                return;
            }

            // Only a validated user reaches this point.
            // The form follows the professional situation: until one is saved,
            // ProfessionalSituationView (state 3) asks for it and refreshes this view once sent.
            ErrorDialogs.show(TextUtils.isEmpty(UserState.instance.userInfo.getJobPosition()) ? 3 : 1, this.homeView, true);

            // Style 2 with the user icon and the my-borrowings end text replaces the style 1 look
            // set for non-validated users.
            this.homeView.mValmerioActionBar.setStyle(2);
            this.homeView.mValmerioActionBar.setStartIcon(R.drawable.ic_user_white);
            this.homeView.mValmerioActionBar.setEndText(R.string.home_activity_new_borrowing_view_my_borrowings);

            return;
        }

        // Reached only for a null or unsuccessful body; it shows the same dialog as onError.
        SimpleDialog.Builder builder = new SimpleDialog.Builder(this.homeView.getContext());
        builder.message = this.homeView.getContext().getString(R.string.common_generic_network_error);
        builder.create().show();
    }

    @Override
    public final void onError(Throwable e) {
        SimpleDialog.Builder builder = new SimpleDialog.Builder(this.homeView.getContext());
        builder.message = this.homeView.getContext().getString(R.string.common_generic_network_error);
        builder.create().show();
    }

    public BorrowingLimitsCallback(NewBorrowingHomeView newBorrowingHomeView) {
        this.homeView = newBorrowingHomeView;
    }
}

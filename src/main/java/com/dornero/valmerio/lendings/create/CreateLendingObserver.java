/*
 * Handles the combined data load for CreateLendingActivity. onSuccess accepts the result only when
 * the user status, KYC limits and borrowing details are each present and report success. Any other
 * result, like any error, shows a generic network error toast and finishes the activity. On
 * acceptance it writes the details and limits into the activity's shared state, rebinds the
 * summary view, and fills the amount spinner with choices in steps of 10 € up to the amount still
 * open.
 */
package com.dornero.valmerio.lendings.create;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingDetailsResponse;
import com.dornero.valmerio.api.valmerio.models.profile.GetUserStatusResponse;
import com.dornero.valmerio.api.valmerio.models.transfers.KycLimitsResponse;
import com.dornero.valmerio.kyc.utils.KycStatus;

import java.util.ArrayList;

import data.CreateLendingData;

import app.network.ApiCallback;

import app.util.ActivityNavigator;

import app.errors.ErrorDialogs;

public final class CreateLendingObserver extends ApiCallback {
    public final CreateLendingActivity activity;

    /**
     * Errors show a network error and close the activity.
     */
    @Override
    public final void onError(Throwable throwable) {
        Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public final void onComplete() {
    }

    public CreateLendingObserver(CreateLendingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        CreateLendingData response = (CreateLendingData) result;
        // bool becomes true only when every nested response passes the checks below, so a null
        // result also falls to the else branch.
        boolean bool = false;
        if (response != null) {
            BorrowingDetailsResponse borrowingDetailsResponse = response.borrowingDetails;
            KycLimitsResponse limitsResponse = response.kycLimits;
            GetUserStatusResponse userstatutsResponse = response.userStatus;

            if (userstatutsResponse != null
                    && userstatutsResponse.isSuccess()
                    && limitsResponse != null
                    && limitsResponse.isSuccess()
                    && borrowingDetailsResponse != null
                    && borrowingDetailsResponse.isSuccess()) {

                bool = true;
            }
        }

        if (bool) {
            KycStatus kycStatus = KycStatus.fromApiStatus(response.userStatus.getKycStatus());

            int depositValue = CreateLendingActivity.DEFAULT_FLAGS;

            // The details are stored on the activity's borrowingRequest before bindRequest, so the
            // summary view is bound with the fresh details.
            activity.borrowingRequest.setBorrowingDetailsResponse(response.borrowingDetails);
            activity.kycLimits = response.kycLimits;

            activity.mBorrowingDetailsSmallView.bindRequest(activity.borrowingRequest);
            // --- Fill Combo Box ---
            int convertedRemainingAmount = Integer.valueOf(ActivityNavigator.valueOrDefault(activity.borrowingRequest.getAmount(), "0")).intValue()
                    - Integer.valueOf(ActivityNavigator.valueOrDefault(ActivityNavigator.getMoneyPaid(activity.borrowingRequest), "0")).intValue();
            // The difference computed above is amount minus money paid, clamped to 0..1000. Both
            // strings default to "0" but must parse as integers, or Integer.valueOf throws
            // NumberFormatException. Example: amount 250 and paid 75 give 175.
            if (convertedRemainingAmount < 0) {
                convertedRemainingAmount = 0;
            } else if (convertedRemainingAmount > 1000) {
                convertedRemainingAmount = 1000;
            }

            ArrayList<String> arrayOfString = new ArrayList();
            // Adds one entry per full multiple of 10 up to the remaining amount, so 175 yields 10€
            // through 170€ (17 entries), and anything under 10 yields an empty list.
            int k = 1;
            while (k * 10 <= convertedRemainingAmount) {
                arrayOfString.add(k * 10 + "€");
                k++;
            }
            activity.mAmountEditTextSpinner.setItems(arrayOfString.<String>toArray(new String[arrayOfString.size()]));
            activity.mAmountEditTextSpinner.setItem(0);
            activity.mAmountEditTextSpinner.setEndDrawable(0);
            activity.mAmountEditTextSpinner.setGravity(17);
            activity.updateRefundButton(activity.mLongTermTextView, true);
            activity.updateRefundButton(activity.mMonthlyTextView, false);
            // Switches to error-display state 1056, the code that ReviewLendingActivity registers
            // for its content view, once the spinner and buttons are set.
            ErrorDialogs.show(1056, activity, true);

        } else {

            Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
            activity.finish();

        }
    }
}

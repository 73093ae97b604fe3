/*
 * Handles the result of a lending-details request for MyLendingDetailsActivity by reading and
 * writing the activity's lending and bound view fields directly. A successful response is attached
 * to the lending's borrowing request. The header item, title, description, lender list and
 * download button are then updated from that stored copy. The response status picks which numbered
 * summary rows go into the amount list, after the donation share and the amount still to receive
 * are computed. A null or unsuccessful response, or any error, shows a network-error toast and
 * switches to the error view.
 */
package com.dornero.valmerio.lendings.my.details;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingDetailsResponse;
import com.dornero.valmerio.api.valmerio.models.borrowings.BorrowingRequest;
import com.dornero.valmerio.api.valmerio.models.lendings.Lender;

import java.util.Locale;

import app.session.UserState;
import androidx.core.content.ContextCompat;
import app.util.ActivityNavigator;
import app.network.ApiCallback;
import app.errors.ErrorDialogs;

public final class LendingDetailsSubscriber extends ApiCallback {
    /**
     * Activity whose lending and bound views this callback reads and updates.
     */
    public final MyLendingDetailsActivity activity;

    public LendingDetailsSubscriber(final MyLendingDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing happens on completion; every view change is made in onSuccess or onError.
     */
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSuccess(final Object result) {
        // The cast has no type check, so the request must deliver a BorrowingDetailsResponse or
        // null; null goes to the error branch below.
        BorrowingDetailsResponse borrowingDetailsResponse = (BorrowingDetailsResponse) result;
        if (borrowingDetailsResponse != null && borrowingDetailsResponse.isSuccess()) {
            // Storing the response on the borrowing request means every later read in this method
            // goes through the lending, not the local variable.
            activity.lending.getBorrowingRequest().setBorrowingDetailsResponse(borrowingDetailsResponse);

            if (activity.lending != null) {
                // Rebinds the header item with the borrowing request, which now carries the fresh
                // response.
                activity.mMyLendingContentItemView.bind(activity.
                        lending.
                        getBorrowingRequest());

                if (activity.lending.getBorrowingRequest() != null) {
                    // First and last name are joined with a single space and then formatted into
                    // the lending-to string resource.
                    activity.mValmerioActionBar.setTitle(
                            activity.getString(
                                    R.string.common_generic_lending_to,
                                    activity.lending.getBorrowingRequest().getFirstName() + " " + activity.lending.getBorrowingRequest().getLastName()));

                    activity.mBottomLendingView.setDescription(activity.
                            lending.
                            getBorrowingRequest().
                            getDescription());

                    // Lenders are set only when both the stored response and its lender list
                    // exist; otherwise the bottom view keeps its previous lenders.
                    if (activity.lending.getBorrowingRequest().getBorrowingDetailsResponse() != null &&
                            activity.lending.getBorrowingRequest().getBorrowingDetailsResponse().getLenders() != null) {

                        activity.mBottomLendingView.setLenders(activity.
                                lending.
                                getBorrowingRequest().
                                getBorrowingDetailsResponse().
                                getLenders());
                    }

                    // The contract download is hidden only while the status is exactly "request";
                    // any other value shows the button.
                    if ("request"
                            .equals(
                                    activity.lending.
                                            getBorrowingRequest().
                                            getBorrowingDetailsResponse().
                                            getStatus())) {
                        activity.mDownloadContractsButton.setVisibility(View.GONE);
                    } else {
                        activity.mDownloadContractsButton.setVisibility(View.VISIBLE);
                    }

                    String borrowingDetailsStatus = activity.
                            lending.
                            getBorrowingRequest().
                            getBorrowingDetailsResponse().
                            getStatus();

                    // These locals read back the response and request stored at the top, so they
                    // refer to the response just received.
                    BorrowingDetailsResponse borrowingDetailsResponse2 = activity.
                            lending.
                            getBorrowingRequest().
                            getBorrowingDetailsResponse();

                    BorrowingRequest borrowingRequest = activity.
                            lending.
                            getBorrowingRequest();

                    // Looks up the signed-in user's own lender entry by id; when there is none,
                    // the donation stays 0.
                    Lender lender = borrowingRequest.getLender(UserState.getInstance().getUserId());
                    String durationRemaining;
                    String toBeRecovered;
                    // Monthly repayment is detected by comparing the formatted, localized
                    // repayment label with the monthly resource string, so both must come from the
                    // same resources.
                    boolean isMonthlyReimbursement = activity.lending.getTypeOfReimbursementFormatted(activity).equals(activity.getString(R.string.common_generic_reimbursement_monthly));
                    double donation = 0;
                    if (lender != null) {
                        donation = ActivityNavigator.toDouble(0.0, lender.getDonationAmount());

                    }

                    int totalNumberOfLenders = ActivityNavigator.toInt(0, borrowingDetailsResponse2.getNumberOfLenders());
                    // The user's donation is split evenly across all lenders only when both
                    // numbers are positive, which keeps a zero lender count out of the division;
                    // e.g. 30 over 3 lenders gives 10.0.
                    if (donation > 0 && totalNumberOfLenders > 0)
                        donation /= totalNumberOfLenders;

                    // Amount still to receive is the lent amount minus the amount already
                    // reimbursed plus the donation share, e.g. 1000 - 400 + 10 = 610.0; it is
                    // later shown through String.valueOf, so it prints as "610.0".
                    double toBeReceivedVal =
                            ActivityNavigator.toDouble(0.0, activity.lending.getAmount()) -
                                    ActivityNavigator.toDouble(0.0, activity.lending.getReimbursedAmount()) +
                                    donation;

                    // A null or empty months value counts as finished and shows the terminated
                    // label; otherwise the count is followed by a space and the lowercased months
                    // string.
                    if (!TextUtils.isEmpty(activity.lending.getMonthsRemaining())) {
                        durationRemaining = "" + activity.lending.getMonthsRemaining() + " " + activity.getString(R.string.common_generic_months).toLowerCase();
                    } else {
                        durationRemaining = activity.getString(R.string.common_generic_terminated);
                    }

                    // Each status fills the list by index: date, lent amount, refund type and
                    // duration at 0 to 3, a divider at 4, then status-specific rows. "default" is
                    // a status string, not the switch default, so a status matching no case adds
                    // no rows.
                    switch (borrowingDetailsStatus) {
                        case "terminated":
                            // toBeRecovered here holds the creation date, formatted as dd/MM/yyyy
                            // in the device's default locale.
                            toBeRecovered = ActivityNavigator.formatDate(activity.lending.getCreatedAt(), "dd/MM/yyyy", Locale.getDefault());

                            activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithPrefix(toBeRecovered, 0, R.string.common_generic_lending_date, "");
                            // Amounts are passed as their raw strings with a euro sign; the
                            // duration row instead appends a space and the lowercased months word.
                            activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithPrefix(activity.lending.getAmount(), 1, R.string.common_generic_lent_amount, "€");
                            activity.mLendingResumeListAmountTextViewLabelsView.addLabelValue(2, R.string.common_generic_refund, activity.lending.getTypeOfReimbursementFormatted(activity));
                            activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithPrefix(borrowingDetailsResponse2.getNumberOfMonths(), 3, R.string.common_generic_duration, " " + activity.getString(R.string.common_generic_months).toLowerCase());
                            activity.mLendingResumeListAmountTextViewLabelsView.addDivider(4);
                            // Terminated lendings label the donation as received, while the active
                            // statuses below use the to-be-received label.
                            activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithSuffix(5, R.string.common_generic_donation_received, String.valueOf(donation), "€", ContextCompat.getColor(activity, R.color.colorAccent));
                            activity.mLendingResumeListAmountTextViewLabelsView.addDivider(6);

                            // Pre-increment gives the following rows slots 7, 8 and 9 for monthly
                            // repayment and 7 and 8 otherwise, the same slots the other cases
                            // write as literals.
                            int position = 7;
                            if (isMonthlyReimbursement) {
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithPrefix(activity.lending.getMonthlyReimbursement(), position, R.string.common_generic_monthly_fees, "€");
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithPrefix(activity.lending.getMonthsRemaining(), ++position, R.string.common_generic_remaining_duration, " " + activity.getString(R.string.common_generic_months).toLowerCase());
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithSuffix(++position, R.string.common_generic_to_be_recovered, activity.lending.getToBeReceived(), "€", ContextCompat.getColor(activity, R.color.colorAccent));
                            } else {
                                // Only the non-monthly branch shows the locally computed
                                // toBeReceivedVal; the monthly branch shows the lending's own
                                // to-be-received value.
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelValue(position, R.string.common_generic_remaining_duration, durationRemaining);
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithSuffix(++position, R.string.common_generic_amount_to_receive, String.valueOf(toBeReceivedVal), "€", ContextCompat.getColor(activity, R.color.colorAccent));
                            }
                            break;

                        // Reimbursing, disbursed and default share one layout, the same as the
                        // terminated one except for the donation label and, with monthly
                        // repayment, an extra row at 10.
                        case "reimbursing":
                        case "disbursed":
                        case "default":
                            toBeRecovered = ActivityNavigator.formatDate(activity.lending.getCreatedAt(), "dd/MM/yyyy", Locale.getDefault());

                            activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithPrefix(toBeRecovered, 0, R.string.common_generic_lending_date, "");
                            activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithPrefix(activity.lending.getAmount(), 1, R.string.common_generic_lent_amount, "€");
                            activity.mLendingResumeListAmountTextViewLabelsView.addLabelValue(2, R.string.common_generic_refund, activity.lending.getTypeOfReimbursementFormatted(activity));
                            activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithPrefix(borrowingDetailsResponse2.getNumberOfMonths(), 3, R.string.common_generic_duration, " " + activity.getString(R.string.common_generic_months).toLowerCase());
                            activity.mLendingResumeListAmountTextViewLabelsView.addDivider(4);


                            activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithSuffix(5, R.string.common_generic_donation_to_received, String.valueOf(donation), "€", ContextCompat.getColor(activity, R.color.colorAccent));
                            activity.mLendingResumeListAmountTextViewLabelsView.addDivider(6);

                            if (isMonthlyReimbursement) {
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithPrefix(activity.lending.getMonthlyReimbursement(), 7, R.string.common_generic_monthly_fees, "€");
                                // The monthly row prints the raw months-remaining value with a
                                // months suffix, so an empty value does not fall back to the
                                // terminated label.
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithPrefix(activity.lending.getMonthsRemaining(), 8, R.string.common_generic_remaining_duration, " " + activity.getString(R.string.common_generic_months).toLowerCase());
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithSuffix(9, R.string.common_generic_to_be_recovered, activity.lending.getToBeReceived(), "€", ContextCompat.getColor(activity, R.color.colorAccent));
                                // Row 10 shows the computed toBeReceivedVal under the
                                // amount-received label, next to the lending's own to-be-received
                                // value at 9.
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithSuffix(10, R.string.common_generic_amount_received, String.valueOf(toBeReceivedVal), "€", ContextCompat.getColor(activity, R.color.colorAccent));
                            } else {
                                // The non-monthly remaining duration uses durationRemaining, which
                                // shows the terminated label when no months remain.
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelValue(7, R.string.common_generic_remaining_duration, durationRemaining);
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithSuffix(8, R.string.common_generic_amount_to_receive, String.valueOf(toBeReceivedVal), "€", ContextCompat.getColor(activity, R.color.colorAccent));
                            }
                            break;

                        // borrowing_disbursement fills the same rows at the same indexes as the
                        // reimbursing group.
                        case "borrowing_disbursement":
                            toBeRecovered = ActivityNavigator.formatDate(activity.lending.getCreatedAt(), "dd/MM/yyyy", Locale.getDefault());

                            activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithPrefix(toBeRecovered, 0, R.string.common_generic_lending_date, "");
                            activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithPrefix(activity.lending.getAmount(), 1, R.string.common_generic_lent_amount, "€");
                            activity.mLendingResumeListAmountTextViewLabelsView.addLabelValue(2, R.string.common_generic_refund, activity.lending.getTypeOfReimbursementFormatted(activity));
                            activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithPrefix(borrowingDetailsResponse2.getNumberOfMonths(), 3, R.string.common_generic_duration, " " + activity.getString(R.string.common_generic_months).toLowerCase());
                            activity.mLendingResumeListAmountTextViewLabelsView.addDivider(4);
                            activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithSuffix(5, R.string.common_generic_donation_to_received, String.valueOf(donation), "€", ContextCompat.getColor(activity, R.color.colorAccent));
                            activity.mLendingResumeListAmountTextViewLabelsView.addDivider(6);

                            if (isMonthlyReimbursement) {
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithPrefix(activity.lending.getMonthlyReimbursement(), 7, R.string.common_generic_monthly_fees, "€");
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithPrefix(activity.lending.getMonthsRemaining(), 8, R.string.common_generic_remaining_duration, " " + activity.getString(R.string.common_generic_months).toLowerCase());
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithSuffix(9, R.string.common_generic_to_be_recovered, activity.lending.getToBeReceived(), "€", ContextCompat.getColor(activity, R.color.colorAccent));
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithSuffix(10, R.string.common_generic_amount_received, String.valueOf(toBeReceivedVal), "€", ContextCompat.getColor(activity, R.color.colorAccent));
                            } else {
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelValue(7, R.string.common_generic_remaining_duration, durationRemaining);
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithSuffix(8, R.string.common_generic_amount_to_receive, String.valueOf(toBeReceivedVal), "€", ContextCompat.getColor(activity, R.color.colorAccent));
                            }
                            break;

                        // A request has no donation row and no second divider, so its status rows
                        // start at 5 and end at 7 for monthly repayment or at 6 otherwise.
                        case "request":
                            activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithPrefix(ActivityNavigator.formatDate(activity.lending.getCreatedAt(), "dd/MM/yyyy", Locale.getDefault()), 0, R.string.common_generic_lending_date, "");
                            activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithPrefix(activity.lending.getAmount(), 1, R.string.common_generic_lent_amount, "€");
                            activity.mLendingResumeListAmountTextViewLabelsView.addLabelValue(2, R.string.common_generic_refund, activity.lending.getTypeOfReimbursementFormatted(activity));
                            activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithPrefix(borrowingDetailsResponse2.getNumberOfMonths(), 3, R.string.common_generic_duration, " " + activity.getString(R.string.common_generic_months).toLowerCase());
                            activity.mLendingResumeListAmountTextViewLabelsView.addDivider(4);

                            if (isMonthlyReimbursement) {
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithPrefix(activity.lending.getMonthlyReimbursement(), 5, R.string.common_generic_monthly_fees, "€");
                                // Both branches here use durationRemaining and the lending's own
                                // to-be-received value; toBeReceivedVal is not shown for requests.
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelValue(6, R.string.common_generic_remaining_duration, durationRemaining);
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithSuffix(7, R.string.common_generic_to_be_recovered, activity.lending.getToBeReceived(), "€", ContextCompat.getColor(activity, R.color.colorAccent));
                            } else {
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelValue(5, R.string.common_generic_remaining_duration, durationRemaining);
                                activity.mLendingResumeListAmountTextViewLabelsView.addLabelWithSuffix(6, R.string.common_generic_to_be_recovered, activity.lending.getToBeReceived(), "€", ContextCompat.getColor(activity, R.color.colorAccent));
                            }
                            break;
                    }
                }

                // Key 1056 switches to the content view; this runs for any non-null lending, even
                // when the borrowing request was null and none of the views above were filled.
                ErrorDialogs.show(1056, activity, true);
            }
        } else {
            // A null or unsuccessful response is handled like a network failure: a short toast
            // plus error view 1059.
            Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
            ErrorDialogs.show(1059, activity, true);
        }
    }

    @Override
    public final void onError(final Throwable throwable) {
        // Any request failure gives the same toast and error view as an unsuccessful response; the
        // throwable itself is not inspected.
        Toast.makeText(activity, activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
        ErrorDialogs.show(1059, activity, true);
    }
}

/*
 * Fills ViewLimitsActivity with the card's spending limits once the limits request answers. It
 * closes that activity with a generic network error toast when the response is null or
 * unsuccessful, or when the request fails. On success it keeps the response on the activity and
 * shows the remaining monthly payments and weekly withdrawals next to the full limits.
 */
package com.dornero.valmerio.valmerio_card;

import android.widget.Toast;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.CardLimitsResponse;

import app.network.ApiCallback;
import app.errors.ErrorDialogs;
import app.util.ActivityNavigator;

public final class ViewLimitsCallback extends ApiCallback<CardLimitsResponse> {
    public final ViewLimitsActivity activity;

    public ViewLimitsCallback(ViewLimitsActivity viewLimitsActivity) {
        this.activity = viewLimitsActivity;
    }

    @Override
    public void onSuccess(CardLimitsResponse cardLimitsResponse) {
        CardLimitsResponse cardLimitsResponse2 = cardLimitsResponse;
        ViewLimitsActivity viewLimitsActivity = this.activity;
        // Both a null response and isSuccess false fall through to the toast and finish below.
        if (cardLimitsResponse2 != null && cardLimitsResponse2.isSuccess()) {
            viewLimitsActivity.cardLimits = cardLimitsResponse2;
            double limitPaymentMonth = cardLimitsResponse2.getLimitPaymentMonth();
            double limitAtmWeek = cardLimitsResponse2.getLimitAtmWeek();
            double totalPaymentMonth = cardLimitsResponse2.getTotalPaymentMonth();
            double currentAtm = cardLimitsResponse2.getTotalAtmWeek();
            ErrorDialogs.show(1056, viewLimitsActivity, true);
            // The remaining amount is the limit minus what was spent: a limit of 1000 with a total
            // of 250 shows 750 formatted. The difference is shown as is, so a total above the
            // limit gives a negative amount.
            viewLimitsActivity.currentPaymentsText.setText(ActivityNavigator.formatAmount(viewLimitsActivity, limitPaymentMonth - totalPaymentMonth));
            viewLimitsActivity.currentWithdrawalsText.setText(ActivityNavigator.formatAmount(viewLimitsActivity, limitAtmWeek - currentAtm));
            // Each period line joins the formatted full limit and a localized period label with
            // one space.
            viewLimitsActivity.periodText.setText(String.format("%s %s", ActivityNavigator.formatAmount(viewLimitsActivity, limitPaymentMonth), viewLimitsActivity.getString(R.string.payments_period)));
            viewLimitsActivity.withdrawalsText.setText(String.format("%s %s", ActivityNavigator.formatAmount(viewLimitsActivity, limitAtmWeek), viewLimitsActivity.getString(R.string.withdrawals_period)));
            return;
        }
        Toast.makeText(viewLimitsActivity, viewLimitsActivity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
        // finish closes the limits screen, so a failed load does not leave it open with empty
        // fields.
        viewLimitsActivity.finish();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
        Toast.makeText(this.activity, this.activity.getString(R.string.common_generic_network_error), Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }
}

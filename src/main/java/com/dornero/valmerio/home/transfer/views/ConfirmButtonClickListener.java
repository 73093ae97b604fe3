/*
 * Validates the amount typed in a SelectAmountView when its confirm button is pressed and, if
 * every check passes, hands the parsed amount to the parent TransferHomeView. A per-day counter
 * kept in the session's SharedPreferences is reset whenever the stored day differs from today. The
 * amount is then checked against the authorized balance, that counter and the one-shot KYC limit,
 * in that order, and a dialog is shown for the first check that fails.
 */
package com.dornero.valmerio.home.transfer.views;

import android.content.SharedPreferences;
import android.view.View;

import app.util.ActivityNavigator;
import app.session.SessionStore;
import app.session.UserState;

import com.dornero.valmerio.R;
import com.dornero.valmerio.home.transfer.TransferHomeView;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;

import java.util.Calendar;

public final class ConfirmButtonClickListener implements View.OnClickListener
{
    public final SelectAmountView selectAmountView;

    public ConfirmButtonClickListener(SelectAmountView selectAmountView)
    {
        this.selectAmountView = selectAmountView;
    }

    @Override
    public final void onClick(View v)
    {
        // An empty amount field does nothing here; SelectAmountView also keeps the confirm button
        // disabled while the field is empty.
        if (!this.selectAmountView.mTvAmount.getText().toString().isEmpty())
        {
            double funds = UserState.getInstance().userStatus.getAuthorizedBalanceAsDouble();
            double amount = ActivityNavigator.toDouble( 0.0, selectAmountView.mTvAmount.getText().toString() );

            // Reset limits counter if date has changed
            Calendar today = Calendar.getInstance();
            // Truncating to local midnight makes every click on the same calendar day yield the
            // same millisecond value, so the stored date only differs once the day changes; the
            // stored default of 0 forces a reset on first use.
            today.set(Calendar.MILLISECOND, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.HOUR_OF_DAY, 0);

            SessionStore.init(selectAmountView.getContext());
            SessionStore session = SessionStore.instance;
            if (session.prefs.getLong("virementDateLimited", 0L) != today.getTimeInMillis())
            {
                // new date => reset limits
                SessionStore.init(selectAmountView.getContext());
                SharedPreferences.Editor limitEditor = session.prefs.edit();
                limitEditor.putInt("virementLimited", 0);
                limitEditor.commit();
                SessionStore.init(selectAmountView.getContext());
                SharedPreferences.Editor dateEditor = session.prefs.edit();
                dateEditor.putLong("virementDateLimited", today.getTimeInMillis());
                dateEditor.commit();
            }

            // The balance check runs before the limit checks, so with funds of 100 and an amount
            // of 150 the insufficient-funds dialog is shown even when the daily counter is already
            // at its cap.
            if (amount > funds)
            {
                SimpleDialog.Builder dialog = new SimpleDialog.Builder(selectAmountView.getContext());
                dialog.message = selectAmountView.getContext().getString(R.string.new_transfer_activity_insufficient_funds_popup);
                dialog.create().show();
            }
            else
            {
                SessionStore.init(selectAmountView.getContext());
                // Only reached when amount is at most funds. A counter of 3 or more blocks the
                // transfer; otherwise the amount is compared with the one-shot limit from
                // kycLimits, which must have been set through setKycLimitsResponse before the
                // click.
                if (session.prefs.getInt("virementLimited", 0) >= 3)
                {
                    SimpleDialog.Builder dialog = new SimpleDialog.Builder(selectAmountView.getContext());
                    dialog.message = selectAmountView.getContext().getString(R.string.kyc_transfer_allowed_generic_error);
                    dialog.create().show();
                }
                else if (amount > selectAmountView.kycLimits.getPossibleAmountOutcomingOneShot())
                {
                    SimpleDialog.Builder dialog = new SimpleDialog.Builder(selectAmountView.getContext());
                    dialog.message = selectAmountView.getContext().getString(R.string.kyc_limit_1000_generic_error);
                    dialog.create().show();
                }
                else
                {
                    if (selectAmountView.listener != null)
                    {
                        ((TransferHomeView) selectAmountView.listener).onAmountSelected( amount );
                    }
                }
            }
        }
    }
}

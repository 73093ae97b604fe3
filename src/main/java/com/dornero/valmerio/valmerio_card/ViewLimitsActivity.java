/*
 * Shows the card's current and maximum payment and withdrawal limits. onCreate groups the content
 * and edit button under one error state and the progress bar under the default state. Each
 * onResume switches back to the progress state and requests the limits again, and
 * ViewLimitsCallback gets the response on the main thread. The edit button, wired by the binding,
 * opens EditLimitsActivity with the limits held in cardLimits.
 */
package com.dornero.valmerio.valmerio_card;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.CardLimitsResponse;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.base.BaseActivity;
import app.util.ActivityNavigator;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

public class ViewLimitsActivity extends BaseActivity {

    @BindView(R.id.top_bar) protected ValmerioActionBar mValmerioActionBar;
    @BindView(R.id.payments_current_text) protected TextView currentPaymentsText;
    @BindView(R.id.withdrawals_current_text) protected TextView currentWithdrawalsText;
    @BindView(R.id.payments_max_text) protected TextView maxPaymentsText;
    @BindView(R.id.withdrawals_max_text) protected TextView maxWithdrawalsText;
    @BindView(R.id.period_text) TextView periodText;
    @BindView(R.id.withdrawals_text) TextView withdrawalsText;
    /**
     * Passed to EditLimitsActivity as the cardLimitsExtra extra.
     */
    public CardLimitsResponse cardLimits;

    @OnClick
    public void onEditClicked() {
        CardLimitsResponse cardLimitsResponse = this.cardLimits;
        CardLimitsResponse cardLimitsResponse2 = cardLimitsResponse;
        Intent intent = new Intent(this, EditLimitsActivity.class);
        // Passed as it is, so a null cardLimits reaches the editor as a null extra.
        intent.putExtra("cardLimitsExtra", cardLimitsResponse2);
        ActivityNavigator.startActivity(this, intent, false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.card_payment_view_limits_activity);
        ButterKnife.bind(this);
        ErrorDisplayBuilder errorDisplayBuilder = ErrorDisplayBuilder.create(this);
        // Content and edit button share state 1056, so they are shown or hidden together, apart
        // from the progress bar in state 1057.
        errorDisplayBuilder.addView(1056, R.id.card_payment_view_limits_main_Layout);
        errorDisplayBuilder.addView(1056, R.id.btn_edit);
        errorDisplayBuilder.addView(1057, R.id.card_payment_view_limits_ProgressBar);
        errorDisplayBuilder.defaultState = 1057;
        ErrorDialogs.register(errorDisplayBuilder);
        mValmerioActionBar.setDefaultBackIcon();
        mValmerioActionBar.setTitle(R.string.payment_limits);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The progress state is shown before each request, so limits reload, including on return
        // from the editor.
        ErrorDialogs.show(1057, this, true);
        ValmerioApplication.apiService.getCardLimits().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ViewLimitsCallback(this));
    }
}

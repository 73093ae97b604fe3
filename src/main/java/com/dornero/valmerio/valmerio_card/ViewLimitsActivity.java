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
import navigation.ActivityNavigator;
import viewstate.ErrorDialogs;
import viewstate.ErrorDisplayBuilder;

public class ViewLimitsActivity extends BaseActivity {

    @BindView protected ValmerioActionBar mValmerioActionBar;
    @BindView protected TextView currentPaymentsText;
    @BindView protected TextView currentWithdrawalsText;
    @BindView protected TextView maxPaymentsText;
    @BindView protected TextView maxWithdrawalsText;
    @BindView TextView periodText;
    @BindView TextView withdrawalsText;
    public CardLimitsResponse cardLimits;

    @OnClick
    public void onEditClicked() {
        // The limits loaded on the last resume are forwarded; before the first load completes this
        // is still null.
        CardLimitsResponse cardLimitsResponse = this.cardLimits;
        CardLimitsResponse cardLimitsResponse2 = cardLimitsResponse;
        Intent intent = new Intent(this, EditLimitsActivity.class);
        intent.putExtra("cardLimitsExtra", cardLimitsResponse2);
        ActivityNavigator.startActivity(this, intent, false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.card_payment_view_limits_activity);
        ButterKnife.bind(this);
        ErrorDisplayBuilder errorDisplayBuilder = ErrorDisplayBuilder.create(this);
        // Both the main layout and the edit button use code 1056, so they are shown or hidden
        // together; 1057 is the progress bar.
        errorDisplayBuilder.add(1056, R.id.card_payment_view_limits_main_Layout);
        errorDisplayBuilder.add(1056, R.id.btn_edit);
        errorDisplayBuilder.add(1057, R.id.card_payment_view_limits_ProgressBar);
        errorDisplayBuilder.progressId = 1057;
        ErrorDialogs.show(errorDisplayBuilder);
        mValmerioActionBar.setDefaultBackIcon();
        mValmerioActionBar.setTitle(R.string.payment_limits);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The progress bar is shown before every fetch, so limits are refreshed each time,
        // including after returning from editing.
        ErrorDialogs.showProgress(1057, this, true);
        ValmerioApplication.apiService.getCardLimits().subscribeOn(ge.a_2.a()).observeOn(zd.a_2.a()).subscribe(new ViewLimitsCallback(this));
    }
}

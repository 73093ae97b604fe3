/*
 * Lets the user change the card's monthly payment limit and weekly withdrawal limit with two seek
 * bars. The current values arrive in the intent as a serialized CardLimitsResponse, which init
 * reads on creation and again on every new intent. The seek bar ranges depend on whether the
 * session card type is premium. Validating switches the error display to the progress state, sends
 * both seek bar values in an EditCardLimitsRequest and delivers the result to an
 * EditLimitsCallback on the main thread.
 */
package com.dornero.valmerio.valmerio_card;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.CardLimitsResponse;
import com.dornero.valmerio.api.valmerio.models.card.ConfirmCardRequest;
import com.dornero.valmerio.api.valmerio.models.card.EditCardLimitsRequest;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;
import com.dornero.valmerio.utils.ui.views.SeekBarWithTitleAndLimits;

import app.base.BaseActivity;
import app.session.UserState;
import valmerio.card.callbacks.EditLimitsCallback;
import app.schedulers.IoScheduler;
import rx.Subscription;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;
import rx.android.schedulers.AndroidSchedulers;

public class EditLimitsActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    protected ValmerioActionBar mValmerioActionBar;

    @BindView(R.id.card_payment_limits_SeekBarWithTitleAndLimits)
    SeekBarWithTitleAndLimits mPaymentLimitsSeekBarWithTitleAndLimits;

    @BindView(R.id.withdrawals_SeekBarWithTitleAndLimits)
    SeekBarWithTitleAndLimits mWithDrawalsSeekBarWithTitleAndLimits;

    /**
     * Holds the subscription of the latest edit call; each validate click replaces it.
     */
    public Subscription editLimitsCall;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.card_payment_limits_activity);

        ButterKnife.bind(this);

        // Assigns views to display states: state 1056 holds the main layout and the validate
        // button, state 1057 holds the progress bar, and 1056 is the default.
        ErrorDisplayBuilder errorDisplayBuilder = ErrorDisplayBuilder.create(this);
        errorDisplayBuilder.addView(1056, R.id.card_payment_limits_main_Layout);
        errorDisplayBuilder.addView(1056, R.id.card_payment_validate_Button);
        errorDisplayBuilder.addView(1057, R.id.card_payment_limits_ProgressBar);
        errorDisplayBuilder.defaultState = 1056;
        ErrorDialogs.register(errorDisplayBuilder);

        mValmerioActionBar.setStartImage(R.drawable.ic_close_blue, true);
        mValmerioActionBar.setTitle(R.string.change_my_limits);

        init();
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent in init return this new intent instead of the one that created
        // the activity.
        setIntent(intent);

        init();
    }

    /**
     * Does nothing when the intent is missing or lacks the limits extra, so the seek bars keep
     * their previous state.
     */
    public final void init(){

        final Intent intent = getIntent();

        if ((intent != null) && (intent.hasExtra("cardLimitsExtra"))){
            final CardLimitsResponse cardLimits = (CardLimitsResponse) intent.getSerializableExtra("cardLimitsExtra");

            // The lower bound is the amount already spent this month, rounded up to the next
            // hundred, or 0 when nothing was spent. For example, 1234.5 / 100 = 12.345, ceil gives
            // 13, so the bound is 1300, while exactly 1200 stays 1200.
            int totalPaymentMonth = (cardLimits.getTotalPaymentMonth() > 0) ? ((int)(Math.ceil(cardLimits.getTotalPaymentMonth()/100.f)) * 100) : 0;
            UserState.getInstance();
            // Premium cards get an upper bound of 10000 and others 5000.
            if(UserState.instance.userStatus.getCardType().equals(ConfirmCardRequest.CARD_TYPE_PREMIUM)){
                mPaymentLimitsSeekBarWithTitleAndLimits.setRange(totalPaymentMonth, 10000);
            }else{
                mPaymentLimitsSeekBarWithTitleAndLimits.setRange(totalPaymentMonth, 5000);
            }
            mPaymentLimitsSeekBarWithTitleAndLimits.setLeftText(getString(R.string.card_payments));
            mPaymentLimitsSeekBarWithTitleAndLimits.setRightText(getString(R.string.payments_period_with_amount_alt));

            // Same rounding for this week's withdrawals; for example, 250 becomes 300.
            int totalWithDrawalsWeek = (cardLimits.getTotalAtmWeek() > 0) ? ((int)(Math.ceil(cardLimits.getTotalAtmWeek()/100.f)) * 100) : 0;
            UserState.getInstance();
            // Premium cards get an upper bound of 2000 and others 800.
            if(UserState.instance.userStatus.getCardType().equals(ConfirmCardRequest.CARD_TYPE_PREMIUM)){
                mWithDrawalsSeekBarWithTitleAndLimits.setRange(totalWithDrawalsWeek, 2000);
            }else{
                mWithDrawalsSeekBarWithTitleAndLimits.setRange(totalWithDrawalsWeek, 800);
            }
            mWithDrawalsSeekBarWithTitleAndLimits.setLeftText(getString(R.string.card_withdrawals));
            mWithDrawalsSeekBarWithTitleAndLimits.setRightText(getString(R.string.withdrawals_period_with_amount_alt));

            // Progress is set after setRange, and the int cast drops the fraction, so a limit of
            // 1500.9 becomes 1500.
            mPaymentLimitsSeekBarWithTitleAndLimits.setProgress((int) cardLimits.getLimitPaymentMonth());
            mWithDrawalsSeekBarWithTitleAndLimits.setProgress((int) cardLimits.getLimitAtmWeek());
        }
    }

    /**
     * The view binding links this method to the validate button.
     */
    @OnClick
    public void onClickOnValidateButton() {
        // Shows the progress state before the request is sent.
        ErrorDialogs.show(1057, this, true);
        editLimitsCall = ValmerioApplication.apiService.editCardLimits(
                new EditCardLimitsRequest(
                        mPaymentLimitsSeekBarWithTitleAndLimits.getCurrentProgress(),
                        mWithDrawalsSeekBarWithTitleAndLimits.getCurrentProgress()))
                .subscribeOn(IoScheduler.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EditLimitsCallback(EditLimitsActivity.this));
    }
}

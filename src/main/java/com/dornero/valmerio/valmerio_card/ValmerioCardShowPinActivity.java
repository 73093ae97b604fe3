/*
 * Shows the card's PIN screen. onCreate picks the card image from the card type, registers the
 * error states, wires the change-PIN and support links, and can first send the user through PIN
 * verification. Each onResume requests the card PIN and hands the response to ShowPinCallback on
 * the main thread.
 */
package com.dornero.valmerio.valmerio_card;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.ConfirmCardRequest;
import com.dornero.valmerio.api.valmerio.models.card.GetCardPinResponse;
import com.dornero.valmerio.login.LoginPinActivity;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.base.BaseActivity;
import valmerio.card.callbacks.ShowPinChangePinClickListener;
import valmerio.card.callbacks.ShowPinSupportClickListener;
import app.util.ActivityNavigator;
import app.session.UserState;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

public class ValmerioCardShowPinActivity extends BaseActivity {

    @BindView(R.id.top_bar) protected ValmerioActionBar mValmerioActionBar;
    @BindView(R.id.toggle_change_code_text) protected TextView mChangePinCardTextview;
    @BindView(R.id.toggle_display_code_text) protected TextView mDisplayPinCardTextview;
    @BindView(R.id.call_button) protected TextView mCallContactTextview;
    @BindView(R.id.toggle_display_code_error_text) protected TextView mErrorNoPin;
    public GetCardPinResponse cardPin;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.valmerio_card_show_pin_activity);
        UserState.getInstance();
        String cardType = UserState.instance.userStatus.getCardType();
        // Premium cards swap the card image; this uses findViewById because card_image is not a
        // bound field, and it works before binding because setContentView has already run.
        if (cardType.equals(ConfirmCardRequest.CARD_TYPE_PREMIUM)) {
            ((ImageView) (findViewById(R.id.card_image))).setImageResource(2131230930);
        }
        ButterKnife.bind(this);
        ErrorDisplayBuilder errorDisplayBuilder = ErrorDisplayBuilder.create(this);
        // Views are grouped by display state; 1057 holds the progress bar and is the default, so
        // the screen starts in that state until it is changed.
        errorDisplayBuilder.addView(1056, R.id.toggle_linear);
        errorDisplayBuilder.addView(1057, R.id.valmerio_card_show_pin_view_limits_ProgressBar);
        errorDisplayBuilder.defaultState = 1057;
        ErrorDialogs.register(errorDisplayBuilder);
        mValmerioActionBar.setStartImage(R.drawable.ic_previous, true);
        mValmerioActionBar.setTitle(R.string.valmerio_card_show_pin_title);
        mChangePinCardTextview.setOnClickListener(new ShowPinChangePinClickListener(this));
        mCallContactTextview.setOnClickListener(new ShowPinSupportClickListener(this));
        // The flag defaults to false, so PIN verification is opt-in through the checkPin extra.
        boolean booleanExtra = getIntent().getBooleanExtra("checkPin", false);
        if (booleanExtra) {
            // LoginPinActivity is started in verification mode on top of this screen, with no
            // transition, and this screen resumes when it finishes.
            Intent intent = new Intent(this, LoginPinActivity.class);
            intent.putExtra("startForPinVerificationExtra", true);
            ActivityNavigator.startActivity(this, intent, false);
            overridePendingTransition(0, 0);
        }
        ActivityNavigator.registerActivity(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The PIN is fetched again on every resume, including on return from the verification
        // screen; the callback changes views, so it runs on the main thread.
        ValmerioApplication.apiService.getCardPin().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ShowPinCallback(this));
    }
}

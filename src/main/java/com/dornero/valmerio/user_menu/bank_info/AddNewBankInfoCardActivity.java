/*
 * Lets the user enter payment card details, turns them into a token with the secure vault client,
 * and sends that token in a user update. The card view reports validity through onValidityChanged,
 * which drives the validate button. A validate click, delivered by ValidateClickListener, switches
 * to the progress state. A tokenizing failure switches back with an error on the card view.
 * Backing out with anything entered asks for confirmation first.
 */
package com.dornero.valmerio.user_menu.bank_info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hipay.fullservice.core.errors.exceptions.ApiException;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.profile.UpdateUserRequest;
import com.dornero.valmerio.top_up.AddCreditCardView;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import app.base.BaseActivity;
import app.dialog2.FinishActivityListener;
import app.dialog2.PopupDialog;
import rx.android.schedulers.AndroidSchedulers;
import com.hipay.fullservice.core.client.interfaces.callbacks.SecureVaultRequestCallback;
import rx.Observable;
import app.schedulers.IoScheduler;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

public class AddNewBankInfoCardActivity extends BaseActivity implements AddCreditCardView.CreditCardChangeListener {

    @BindView(R.id.add_new_bank_info_card_activity_validate_Button)
    Button mValidateButton;
    @BindView(R.id.add_new_bank_info_card_activity_AddCreditCardView)
    AddCreditCardView mAddCreditCardView;
    @BindView(R.id.add_new_bank_info_card_activity_ValmerioActionBar)
    ValmerioActionBar mValmerioActionBar;

    @Override
    public final void onBackPressed() {
        // A typed name, card number or CVV, or a set expiry date, counts as unsaved input; an
        // empty form closes without asking.
        final AddCreditCardView addCreditCardView = mAddCreditCardView;
        final String name = addCreditCardView.getName();
        final String cardNum = addCreditCardView.getCardNumbers();
        final String cvv = addCreditCardView.getCvv();
        final boolean isModifyingForm =
                !TextUtils.isEmpty(name)
                        || !TextUtils.isEmpty(cardNum)
                        || !TextUtils.isEmpty(cvv)
                        || addCreditCardView.getExpirationDate() != null;
        if (isModifyingForm) {
            // Closing is handed to a FinishActivityListener built on this activity instead of
            // finishing here.
            PopupDialog.showDialog(this, null, getString(R.string.common_generic_incomplete_sure_to_exit), null, true, new FinishActivityListener(this));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.add_new_bank_info_card_activity);

        // State 1056 shows the scroll view with the form and 1057 the progress bar, with 1056 as
        // the start state; ErrorDialogs.show later switches between them by these numbers.
        ErrorDisplayBuilder errorDisplayBuilder = ErrorDisplayBuilder.create(this);
        errorDisplayBuilder.addView(1056, R.id.add_new_bank_info_card_activity_NestedScrollView);
        errorDisplayBuilder.addView(1057, R.id.add_new_bank_info_card_activity_ProgressBar);
        errorDisplayBuilder.defaultState = 1056;
        ErrorDialogs.register(errorDisplayBuilder);

        ButterKnife.bind(this);

        mValmerioActionBar.setDefaultBackIcon();
        mValmerioActionBar.setTitle(R.string.add_new_bank_info_card_title);

        // Registering this activity makes card-field changes reach onValidityChanged.
        mAddCreditCardView.setAddCreditCardViewListener(this);

    }

    /**
     * Reached through ValidateClickListener, which the binding class attaches to the validate
     * button. All five card values are read before the progress state is shown. They are passed as
     * plain strings to createTokenRequest.
     */
    @OnClick
    public void onClickOnValidateButton(final View view) {
        final AddCreditCardView addCreditCardView = mAddCreditCardView;
        final String cardNumbers = addCreditCardView.getCardNumbers();
        final String month = addCreditCardView.getMonth();
        final String year = addCreditCardView.getYear();
        final String name = addCreditCardView.getName();
        final String cvv = addCreditCardView.getCvv();

        ErrorDialogs.show(1057, this, true);

        final SecureVaultRequestCallback callback = new SecureVaultRequestCallback() {
            // A tokenizing failure marks the card view with an error and returns to state 1056, so
            // the user can edit and try again.
            @Override
            public final void onError(final ApiException apiException) {
                final AddNewBankInfoCardActivity activity = AddNewBankInfoCardActivity.this;
                final AddCreditCardView addCreditCardViewField = activity.mAddCreditCardView;
                addCreditCardViewField.setError(R.string.common_generic_impossible_add_card_error);

                ErrorDialogs.show(1056, activity, true);
            }

            @Override
            public final void onSuccess(final com.hipay.fullservice.core.models.PaymentCardToken response) {
                // The token of the client result goes into the update request; the call runs on the
                // IO scheduler and AddCardCallback receives it on the main thread.
                final Observable observable = ValmerioApplication.apiService.updateUser(new UpdateUserRequest(response.token)).subscribeOn(IoScheduler.getInstance()).observeOn(AndroidSchedulers.mainThread());
                // AddCardCallback gets this activity and the update result; nothing in this
                // callback leaves the progress state.
                observable.subscribe(new AddCardCallback(AddNewBankInfoCardActivity.this));
            }
        };

        // Starts tokenizing; the outcome arrives in the callback above rather than as a return
        // value.
        new com.hipay.fullservice.core.client.SecureVaultClient(this).createTokenRequest(cardNumbers, month, year, name, cvv, true, callback);
    }

    /**
     * The button's enabled state changes only when it differs from b, so repeated reports of the
     * same validity do nothing.
     */
    @Override
    public final void onValidityChanged(final boolean b) {
        final Button validateButton = mValidateButton;
        final boolean enabl = validateButton.isEnabled();
        if (b && !enabl) {
            validateButton.setEnabled(true);
        } else if (!b && enabl) {
            validateButton.setEnabled(false);
        }
    }
}

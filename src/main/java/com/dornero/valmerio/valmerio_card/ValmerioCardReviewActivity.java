/*
 * Shows a summary of the card order (product, name with delivery address, and card cost) and, on
 * confirmation, picks a payment path from the user's authorized balance. A balance at or above the
 * threshold, 19.99 for premium users and 9.99 otherwise, sends a card order request paid from the
 * balance. A lower balance hands over to the next activity in the flow. The address text prefers
 * the address gathered in CardUserData and falls back to the profile.
 */
package com.dornero.valmerio.valmerio_card;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.card.ConfirmCardRequest;
import com.dornero.valmerio.api.valmerio.models.card.OrderPremiumValmerioPaymentRequest;

import valmerio.card.callbacks.CardUserData;
import app.util.ActivityNavigator;
import app.schedulers.IoScheduler;
import app.session.UserState;
import rx.android.schedulers.AndroidSchedulers;

public class ValmerioCardReviewActivity extends BaseValmerioCardActivity {

    @BindView(R.id.confirm_order_button) protected View continueButton;
    @BindView(R.id.amount_text) protected TextView amountText;
    @BindView(R.id.address_text) protected TextView addressText;
    @BindView(R.id.product_text) protected TextView productText;
    @BindView(R.id.loader) protected ProgressBar mLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle(R.layout.valmerio_card_review_activity, R.string.valmerio_card_review_title);

        // The premium flag selects the product label here and the balance threshold and card type
        // in onClick.
        productText.setText(getString(UserState.getInstance().isUserPremium() ? R.string.valmerio_card_premium_product : R.string.valmerio_card_product));

        StringBuilder nameAndAddressBuilder = new StringBuilder()
                .append(UserState.getInstance().userInfo.getFirstName())
                .append(" ")
                .append(UserState.getInstance().userInfo.getLastName())
                .append("\n");

        // The choice hinges on postalAddress alone; when it is set, the postal code, city and
        // country also come from CardUserData.
        if (CardUserData.postalAddress != null) {
            nameAndAddressBuilder.append(String.format("%s %s %s %s", CardUserData.postalAddress,
                    CardUserData.postalCode,
                    CardUserData.postalCity,
                    CardUserData.country));
        } else {
            // Fallback to the profile address when no delivery address was gathered in this flow.
            nameAndAddressBuilder.append(String.format("%s %s %s %s", UserState.getInstance().userInfo.getPostalAddress(),
                    UserState.getInstance().userInfo.getPostalCode(),
                    UserState.getInstance().userInfo.getPostalCity(),
                    UserState.getInstance().userInfo.getPostalCountry()));
        }

        addressText.setText(nameAndAddressBuilder.toString());
        // The card cost double is turned into text, formatted by ActivityNavigator.formatAmount
        // and suffixed with the euro sign.
        String cardCost = ActivityNavigator.formatAmount(String.valueOf(UserState.getInstance().globals.getValmerioCardCost())) + "\u20ac";
        amountText.setText(cardCost);

        // Listeners
        continueButton.setOnClickListener(this);

        actionBar.setStyle(2);
    }

    @Override
    public void onClick (View view) {
        if (view == continueButton) {
            boolean isUserPremium = UserState.getInstance().isUserPremium();
            // The authorized balance string is parsed as a float and compared with the threshold.
            // For example, "15.00" is enough for a classic card (15.00 >= 9.99) but not for a
            // premium one (below 19.99).
            boolean enoughBalance = isUserPremium
                    ? Float.parseFloat(UserState.getInstance().userStatus.getAuthorizedBalance()) >= 19.99
                    : Float.parseFloat(UserState.getInstance().userStatus.getAuthorizedBalance()) >= 9.99;
            if (enoughBalance) {
                OrderPremiumValmerioPaymentRequest orderPremiumValmerioPaymentRequest = new OrderPremiumValmerioPaymentRequest();
                // The card type defaults to normal and becomes premium only for premium users.
                String cardType = ConfirmCardRequest.CARD_TYPE_NORMAL;
                if (isUserPremium){
                    cardType = ConfirmCardRequest.CARD_TYPE_PREMIUM;
                }
                orderPremiumValmerioPaymentRequest.setCardType(cardType);
                // ReviewPaymentCallback handles the request's result on the main thread.
                ValmerioApplication.apiService.orderCardValmerioPaymentRequest(orderPremiumValmerioPaymentRequest)
                        .subscribeOn(IoScheduler.getInstance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ReviewPaymentCallback(ValmerioCardReviewActivity.this));
            } else {
                // With too little balance, no request is sent here and the flow moves to the next
                // activity.
                proceedToNextActivity();
            }
        } else {
            // Clicks on other views go to the base activity's handler.
            super.onClick(view);
        }
    }
}

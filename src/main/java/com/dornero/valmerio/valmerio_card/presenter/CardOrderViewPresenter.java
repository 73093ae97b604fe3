/*
 * Presents the card ordering entry view. It greets the user by first name in the amount title,
 * sets the host's subtitle and opens ChooseOfferPresenter when the discover button is tapped.
 * Before starting that screen it stores its own context in ChooseOfferPresenter's static
 * launchContext, which the offer screen later uses to start the next activity.
 */
package com.dornero.valmerio.valmerio_card.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.dornero.valmerio.R;

import app.session.UserState;
import app.util.ActivityNavigator;

public final class CardOrderViewPresenter extends BaseCardPresenter implements View.OnClickListener {
    public final View discoverButton;

    public CardOrderViewPresenter(Context context, ViewGroup container, ActionBarHost host) {
        super(context, R.layout.valmerio_card_order_view_v2, container);
        ButterKnife.bind(this, container);
        AppCompatTextView amountTitle = this.view.findViewById(R.id.valmerio_card_order_view_v2_amount_title_TextView);
        this.discoverButton = this.view.findViewById(R.id.discover_button);
        // With no first name the string is formatted with an empty name, so the text "null" never
        // appears.
        amountTitle.setText(UserState.getInstance().getFirstName() == null ? context.getString(R.string.your_card_valmerio_1, "") : context.getString(R.string.your_card_valmerio_1, UserState.getInstance().getFirstName()));
        this.discoverButton.setOnClickListener(this);
        host.setActionBarSubtitle(context.getResources().getString(R.string.my_valmerio_card_subtitle));
    }

    @Override
    public void onClick(View v) {
        try {
            // Clicks from any other view are ignored.
            if (v == this.discoverButton) {
                ChooseOfferPresenter.launchContext = this.context;
                ActivityNavigator.startActivity(this.context, new Intent(this.context, ChooseOfferPresenter.class), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

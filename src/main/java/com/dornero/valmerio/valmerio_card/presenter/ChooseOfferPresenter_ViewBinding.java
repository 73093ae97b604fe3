/*
 * Connects ChooseOfferPresenter to its layout by assigning the action bar field and attaching
 * click listeners. The back icon goes to clickOnReturnButton, continue_button4 to orderNormalCard
 * and continue_button2 to orderPremimCard. findRequiredView throws an error naming the field or
 * method when an ID is missing from the source view, and DebouncingOnClickListener drops repeat
 * taps that arrive too close together. unbind releases nothing, so the listeners stay attached for
 * the life of the views.
 */
package com.dornero.valmerio.valmerio_card.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

public class ChooseOfferPresenter_ViewBinding implements Unbinder {
    public ChooseOfferPresenter_ViewBinding(ChooseOfferPresenter target, View source) {
        // castView checks that the view at top_bar is a ValmerioActionBar before the assignment.
        target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.top_bar, "field 'mValmerioActionBar'"), R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        Utils.findRequiredView(source, R.id.valmerio_action_bar_view_start_ImageView, "method 'clickOnReturnButton'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.clickOnReturnButton();
            }
        });
        // Here continue_button4 orders the classic card; ValmerioPremiumOfferDetails_ViewBinding
        // binds the same ID to its premium order.
        Utils.findRequiredView(source, R.id.continue_button4, "method 'orderNormalCard'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.orderNormalCard();
            }
        });
        Utils.findRequiredView(source, R.id.continue_button2, "method 'orderPremimCard'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.orderPremimCard();
            }
        });
    }

    @Override
    public void unbind() {
    }
}

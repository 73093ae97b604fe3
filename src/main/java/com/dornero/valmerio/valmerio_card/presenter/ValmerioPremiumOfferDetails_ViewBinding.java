/*
 * Wires ValmerioPremiumOfferDetails to its layout. The action bar field is taken from top_bar, and
 * through debounced listeners the back icon calls clickOnReturnButton and continue_button4 calls
 * orderPremimCard. Any missing ID makes findRequiredView throw while binding, and unbind is empty,
 * so nothing is released here.
 */
package com.dornero.valmerio.valmerio_card.presenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

public class ValmerioPremiumOfferDetails_ViewBinding implements Unbinder {
    public ValmerioPremiumOfferDetails_ViewBinding(ValmerioPremiumOfferDetails target, View source) {
        target.mValmerioActionBar = Utils.castView(Utils.findRequiredView(source, R.id.top_bar, "field 'mValmerioActionBar'"), R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        Utils.findRequiredView(source, R.id.valmerio_action_bar_view_start_ImageView, "method 'clickOnReturnButton'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.clickOnReturnButton();
            }
        });
        // ChooseOfferPresenter uses this same ID for the classic order; here it orders the premium
        // card.
        Utils.findRequiredView(source, R.id.continue_button4, "method 'orderPremimCard'").setOnClickListener(new DebouncingOnClickListener() {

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

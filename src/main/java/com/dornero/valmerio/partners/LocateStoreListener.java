/*
 * Opens the store map for the offer currently shown, by copying CashbackOfferActivity's static
 * partner name, offer id and context into the map activity's static fields and then launching it.
 */
package com.dornero.valmerio.partners;

import app.util.ActivityLauncher;

import android.view.View;

public final class LocateStoreListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // These statics must be assigned before the launch, since the map screen reads them when
        // it starts; the offer id is passed as its partner id.
        PartnerStoreLocationMapActivity.partnerName = CashbackOfferActivity.partnerName;
        PartnerStoreLocationMapActivity.partnerId = CashbackOfferActivity.offerId;
        PartnerStoreLocationMapActivity.context = CashbackOfferActivity.context;

        ActivityLauncher.launch(
                CashbackOfferActivity.context,
                PartnerStoreLocationMapActivity.class,
                CashbackOfferActivity.context,
                false
        );
    }
}

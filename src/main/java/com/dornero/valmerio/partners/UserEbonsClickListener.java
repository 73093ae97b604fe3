/*
 * Opens the user's voucher list screen when tapped, first copying the static context shared by
 * EbonListOfferActivity into UserEbonsActivity.
 */
package com.dornero.valmerio.partners;

import app.util.ActivityLauncher;

import android.view.View;

public final class UserEbonsClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        UserEbonsActivity.context = EbonListOfferActivity.context;
        ActivityLauncher.launch(EbonListOfferActivity.context, UserEbonsActivity.class, EbonListOfferActivity.context, false);
    }
}

/*
 * Click handler for the cashback list's purchase-history action: copies the shared static
 * appContext into PurchaseHistoryActivity's static field, then launches that activity.
 */
package com.dornero.valmerio.partners;

import app.util.ActivityLauncher;

import android.content.Context;
import android.view.View;

public final class PurchaseHistoryClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View view)
    {
        Context localContext = CashbackListOfferActivity.appContext;
        PurchaseHistoryActivity.context = CashbackListOfferActivity.appContext;
        ActivityLauncher.launch(localContext, PurchaseHistoryActivity.class, CashbackListOfferActivity.appContext, false);
    }
}

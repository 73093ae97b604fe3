/*
 * Fetches one cashback partner's offer, a lifestyle offer list or the user's purchase history, and
 * leaves the Gson-parsed value in the untyped result field. The constructor decides which: the
 * three-argument form builds a per-id path from type, and the context-only form targets purchase
 * history. fetchOffers switches on kind and runs the BaseApiTask sequence with a different target
 * class in each branch.
 */
package com.dornero.valmerio.partners.api;

import android.content.Context;
import android.util.Log;


import com.dornero.valmerio.partners.model.CashbackOffer;
import com.dornero.valmerio.partners.model.LifestyleOffer;
import com.dornero.valmerio.partners.model.Purchase;

public final class OfferFetchTask extends BaseApiTask {
    // Request type
    public final int kind;

    // Result to async fill
    public Object result;

    // Constructor
    public OfferFetchTask(int id, int type, Context context) {
        // Type 1 selects "/lifestyle_offers/<id>" and every other type "/cashback_partners/<id>",
        // e.g. id 12 with type 0 gives "/cashback_partners/12".
        super(context, type!=1 ? "/cashback_partners/" + id : "/lifestyle_offers/" + id);
        kind = type;
        // Only the lifestyle and history forms seed result with an empty typed array; for cashback
        // it stays null until a parse succeeds.
        if (type==1)
            result = new LifestyleOffer[0];
    }

    // Constructor
    public OfferFetchTask(Context context) {
        super(context, "/userPurchaseHistory");
        // Kind 2 is TYPE_HISTORY_LIFESTYLE, so fetchOffers takes the Purchase[] branch.
        kind = 2;
        result = new Purchase[0];
    }

    @Override
    public final Void doInBackground(String... params) {
        return fetchOffers();
    }

    public final Void fetchOffers() {
        String json = "";

        // The cashback branch parses a single CashbackOffer object, while the other two parse
        // arrays, so callers must cast result according to kind.
        switch(kind) {
            case TYPE_CASHBACK:
                try {
                    // Executing the init, filling, and configuring the task
                    configureRequest();
                    addAuthHeader();
                    addApiKeyHeader();
                    if (!failed) {
                        // Getting the response output
                        json = readResponse();
                        // Converting to the "desired" type
                        result = (CashbackOffer) new com.google.gson.Gson().fromJson(json, CashbackOffer.class);
                    }
                } catch (Exception e) {
                    // Any exception marks the task failed and logs the body read so far, which is
                    // empty if the request itself threw.
                    failed = true;
                    Log.e(OfferFetchTask.class.getName(), e.getMessage());
                    Log.e(OfferFetchTask.class.getName(), json);
                }
                break;
            case TYPE_LIFESTYLE:
                try  {
                    // Executing the init, filling, and configuring the task
                    configureRequest();
                    addAuthHeader();
                    addApiKeyHeader();

                    if (!failed) {
                        // Getting the response output
                        json = readResponse();
                        // Converting to the "desired" type
                        result = (LifestyleOffer[]) new com.google.gson.Gson().fromJson(json, LifestyleOffer[].class);
                    }
                } catch (Exception e) {
                    failed = true;
                    Log.e(OfferFetchTask.class.getName(), e.getMessage());
                    Log.e(OfferFetchTask.class.getName(), json);
                }

                break;
            case TYPE_HISTORY_LIFESTYLE:
            // default sends any unlisted kind to the purchase history parse.
            default:
                try {
                    // Executing the init, filling, and configuring the task
                    configureRequest();
                    addAuthHeader();
                    addApiKeyHeader();

                    if (!failed) {
                        // Getting the response output
                        json = readResponse();
                        // Converting to the "desired" type
                        result = (Purchase[]) new com.google.gson.Gson().fromJson(json, Purchase[].class);
                    }
                } catch (Exception e) {
                    failed = true;
                    Log.e(OfferFetchTask.class.getName(), e.getMessage());
                    Log.e(OfferFetchTask.class.getName(), json);
                }
                break;
        }

        return null;
    }

    /**
     * These must stay in step with the literal 1 and 2 used in the constructors.
     */
    public final static int TYPE_CASHBACK = 0;
    public final static int TYPE_LIFESTYLE = 1;
    public final static int TYPE_HISTORY_LIFESTYLE = 2;
}

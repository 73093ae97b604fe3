/*
 * Fetches either the full list of online cashback partners or the stores of one offline partner,
 * and parses the JSON array with Gson into partners. The no-id constructor selects
 * "/cashback_partners" and the id constructor "/offline_cashback_partner_stores/<id>". Each
 * constructor sets kind, which fetchPartners switches on to pick the element class.
 */
package com.dornero.valmerio.partners.api;

import android.content.Context;
import android.util.Log;


import com.dornero.valmerio.partners.model.CashbackPartner;
import com.dornero.valmerio.partners.model.CashbackPartnerStore;

public final class PartnerFetchTask extends BaseApiTask {
    // Request type
    public final int kind;

    // Result to async fill
    public Object[] partners;

    // Constructor
    public PartnerFetchTask(Context context) {
        super(context, "/cashback_partners");
        kind = 0;
        // The empty typed array keeps the list non-null before and after a failed fetch.
        partners = new CashbackPartner[0];
    }

    public PartnerFetchTask(Context context, int id) {
        super(context, "/offline_cashback_partner_stores/" + id);
        // No seed here, so partners stays null until a store fetch succeeds.
        kind = 1;
    }

    @Override
    public final Void doInBackground(String... params) {
        return fetchPartners();
    }

    public final Void fetchPartners() {
        String json = "";

        switch(kind) {
            // Kind 0 parses CashbackPartner[]; kind 1, and any other value through default, parses
            // CashbackPartnerStore[].
            case TYPE_ONLINE_PARTNER:

                try  {
                    // Executing the init, filling, and configuring the task
                    configureRequest();
                    addAuthHeader();
                    addApiKeyHeader();

                    if (!failed) {
                        // Getting the response output
                        json = readResponse();

                        // Converting to the "desired" type
                        partners = (CashbackPartner[]) new com.google.gson.Gson().fromJson(json, CashbackPartner[].class);
                    }

                } catch (Exception e) {
                    // Any exception marks the task failed and logs the body read so far, which is
                    // empty if the request itself threw.
                    failed = true;
                    Log.e(PartnerFetchTask.class.getName(), e.getMessage());
                    Log.e(PartnerFetchTask.class.getName(), json);
                }
                break;
            case TYPE_OFFLINE_PARTNER:
            default:
                try  {
                    // Executing the init, filling, and configuring the task
                    configureRequest();
                    addAuthHeader();
                    addApiKeyHeader();

                    if (!failed) {
                        // Getting the response output
                        json = readResponse();
                        // Converting to the "desired" type
                        partners = (CashbackPartnerStore[]) new com.google.gson.Gson().fromJson(json, CashbackPartnerStore[].class);
                    }
                } catch (Exception e) {
                    failed = true;
                    Log.e(PartnerFetchTask.class.getName(), e.getMessage());
                    Log.e(PartnerFetchTask.class.getName(), json);
                }
                break;
        }

        return null;
    }

    /**
     * They match the literal kinds 0 and 1 that the constructors assign.
     */
    public final static int TYPE_ONLINE_PARTNER = 0;
    public final static int TYPE_OFFLINE_PARTNER = 1;

}

/*
 * Fetches the e-bon partner list from "/ebon_partners" with both auth headers and parses it with
 * Gson into partners. partners starts as an empty array, so it is never null before the fetch. Any
 * exception sets failed and logs the body read so far.
 */
package com.dornero.valmerio.partners.api;

import android.content.Context;
import android.util.Log;

import com.dornero.valmerio.partners.model.CashbackPartner;

public final class EbonPartnerFetchTask extends BaseApiTask {

    public CashbackPartner[] partners = new CashbackPartner[0];

    public EbonPartnerFetchTask(Context context) {
        super(context, "/ebon_partners");
    }

    @Override
    public final Void doInBackground(String... params) {
        String json = "";

        try  {
            configureRequest();
            addAuthHeader();
            addApiKeyHeader();

            if (!failed) {
                json = readResponse();

                System.out.println(json);

                // Parsed with the same CashbackPartner model the cashback partner list uses.
                partners = (CashbackPartner[]) new com.google.gson.Gson().fromJson(json, CashbackPartner[].class);


            }

        } catch (Exception e) {
            failed = true;
            Log.e(EbonPartnerFetchTask.class.getName(), e.getMessage());
            Log.e(EbonPartnerFetchTask.class.getName(), json);
        }

        return null;
    }

}

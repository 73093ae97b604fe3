/*
 * Fetches one offline cashback partner from "/offline_cashback_partners/<id>", where the reply
 * wraps the partner under a "partner" key. Gson parses it into the PartnerStruct wrapper and
 * doInBackground unwraps it into partner, which stays null on failure.
 */
package com.dornero.valmerio.partners.api;

import android.content.Context;
import android.util.Log;


import com.dornero.valmerio.partners.model.CashbackPartner;

public final class GetOfflineCashbackPartnerOffer extends BaseApiTask {

    public class PartnerStruct {

        private CashbackPartner partner;

        public CashbackPartner getPartner() {
            return partner;
        }

        public void setPartner(CashbackPartner value) {
            partner = value;
        }

    }

    public CashbackPartner partner;

    public final Void doInBackground(String... params) {
        String json = "";

        try  {
            configureRequest();
            addAuthHeader();
            addApiKeyHeader();

            if (!failed) {
                json = readResponse();

                PartnerStruct data = (PartnerStruct) new com.google.gson.Gson().fromJson(json, PartnerStruct.class);

                // An empty body or a literal JSON null makes data null, so this call throws and
                // the catch marks the task failed.
                partner = data.getPartner();
            }

        } catch (Exception e) {
            failed = true;
            Log.e(GetOfflineCashbackPartnerOffer.class.getName(), e.getMessage());
            Log.e(GetOfflineCashbackPartnerOffer.class.getName(), json);
        }

        return null;
    }

    public GetOfflineCashbackPartnerOffer(Context context, int id) {
        super(context, "/offline_cashback_partners/" + id);
    }

}

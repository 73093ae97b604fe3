/*
 * Fetches one e-bon partner's offer from "/ebon_partners/<id>" and parses the JSON object into the
 * nested ebonPartnerOffer holder. Gson fills the holder by matching JSON keys to its private field
 * names. doInBackground uses the BaseApiTask sequence of configure, headers, read and parse. offer
 * stays null if the request or parsing throws.
 */
package com.dornero.valmerio.partners.api;

import android.content.Context;
import android.util.Log;


import com.dornero.valmerio.partners.model.CashbackDiscount;
import com.dornero.valmerio.partners.model.CashbackPartner;
import com.dornero.valmerio.partners.model.EbonAvailability;
import com.dornero.valmerio.partners.model.EbonParameter;

public final class GetEbonPartnerOffer extends BaseApiTask {

    public class ebonPartnerOffer {

        /**
         * Gson assigns these private fields directly by name, so renaming a field changes which
         * JSON key it reads.
         */
        private EbonAvailability[] availabilityResponses;
        public CashbackDiscount[] getDiscount() {
            return discount;
        }

        public EbonParameter[] getParameters() {
            return parameters;
        }

        private CashbackDiscount[] discount;
        private EbonParameter[] parameters;
        private CashbackPartner partner;

        public EbonAvailability[] getAvailabilityResponses() {
            return availabilityResponses;
        }

        public void setAvailabilityResponses(EbonAvailability[] data) {
            this.availabilityResponses = data;
        }

        public void setDiscount(CashbackDiscount[] value){
            discount = value;
        }

        public void setParameters(EbonParameter[] value) {
            parameters = value;
        }

        public CashbackPartner getPartner() {
            return partner;
        }

        public void setPartner(CashbackPartner value) {
            partner = value;
        }
    }
    public ebonPartnerOffer offer;

    public final Void doInBackground(String... params) {
        String json = "";

        try  {
            configureRequest();
            addAuthHeader();
            addApiKeyHeader();

            if (!failed) {
                json = readResponse();
                // The whole reply must be a single JSON object; a top-level array makes Gson throw
                // into the catch below.
                offer = (ebonPartnerOffer) new com.google.gson.Gson().fromJson(json, ebonPartnerOffer.class);
            }

        } catch (Exception e) {
            // This catch leaves failed untouched, so a thrown request or parse shows up only as
            // offer being null.
            Log.e(GetEbonPartnerOffer.class.getName(), e.getMessage());
            Log.e(GetEbonPartnerOffer.class.getName(), json);
        }

        return null;
    }

    public GetEbonPartnerOffer(Context context, int id) {
        // The id is appended in decimal, e.g. 7 gives "/ebon_partners/7".
        super(context, "/ebon_partners/" + id);
    }

}

/*
 * Asks the API for a partner redirect link. It posts the partner and user ids as a JSON object to
 * "/cashback_partner_link" with both auth headers and reads back a JSON object whose "url" entry
 * becomes redirectUrl. Unlike the BaseApiTask subclasses it opens and reads its own connection. A
 * non-2xx status sets failed; redirectUrl is set only from a 200 reply and otherwise stays null.
 */
package com.dornero.valmerio.partners.api;

import android.content.Context;
import android.os.AsyncTask;

import com.dornero.valmerio.R;

import app.session.UserState;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class PartnerLinkTask extends AsyncTask<String, Void, Void> {

    public final HashMap<String, Object> params;
    public final Context context;

    public String redirectUrl;

    public PartnerLinkTask(int partnerId, int userId, Context context) {
        this.context = context;

        // Gson serializes this map as one JSON object, e.g. ids 3 and 9 give the pairs
        // "partnerId":3 and "userId":9, in HashMap order.
        params = new HashMap<>();
        params.put("partnerId", partnerId);
        params.put("userId", userId);
    }

    public boolean failed = false;

    @Override
    public final Void doInBackground(String... v) {
        Context context = this.context;

        try {
            com.google.gson.Gson gson = new com.google.gson.Gson();

            String postedJson = gson.toJson(params);

            URL url = new URL(context.getString(R.string.valmerio_partner_api_base_url) + "/cashback_partner_link");

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);

            connection.setRequestProperty("X-VALMERIO-AUTH-TOKEN", UserState.getInstance().apiToken);
            connection.setRequestProperty("X-AUTH-TOKEN", context.getString(R.string.valmerio_partner_api_key));

            // Writing the body commits the headers set above; the writer encodes with the platform
            // default charset.
            OutputStreamWriter osw = new OutputStreamWriter(connection.getOutputStream());
            osw.write(postedJson);
            osw.flush();

            // Finishes sending the body and blocks until the reply's status arrives.
            final int responseCode = connection.getResponseCode();

            BufferedReader reader;

            if (responseCode == HttpURLConnection.HTTP_CREATED || responseCode == HttpURLConnection.HTTP_OK) {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            } else {

                failed = true;

                reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
            }

            String line;
            StringBuilder sb = new StringBuilder();

            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }

            String jsonResult = sb.toString();

            // A 201 reply counts as success for failed but is not parsed, so redirectUrl comes
            // only from a 200 body.
            if (responseCode == HttpURLConnection.HTTP_OK) {

                // Deserialize JSON response to a map
                Map<String, String> result = (Map<String, String>) gson.fromJson(jsonResult, Map.class);
                // Gson turns a JSON object into a map keyed by its field names; a missing "url"
                // key leaves redirectUrl null.
                redirectUrl = result.get("url");
            }

        } catch (Exception e) {
            // Exceptions are only printed, so a network error leaves failed false and redirectUrl
            // null.
            e.printStackTrace();
        }

        return null;
    }
}

/*
 * A background task that posts an eBon purchase to the partner API. doInBackground turns the
 * partner id and facial value into JSON with Gson and sends them with the user's API token and the
 * partner API key as headers. It then reads the whole reply body, parsing it into ebon on success
 * and logging it otherwise. Results stay on the task's fields and the method returns null, so the
 * caller reads ebon and failed only after doInBackground has returned.
 */
package com.dornero.valmerio.partners.api;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dornero.valmerio.R;
import com.dornero.valmerio.partners.model.Ebon;

import app.session.UserState;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Buys an eBon of one of the partner's facial values; the user's Valmerio account pays. Posts the
 * partner id and the value and reads back the bought eBon. Like PartnerLinkTask it does not extend
 * BaseApiTask because it needs POST and a request body.
 */
public final class EbonBuyTask extends AsyncTask<String, Void, Void> {

    public final HashMap<String, Object> params;
    public final Context context;

    /**
     * The bought eBon, set when the status is 200 or 201.
     */
    public Ebon ebon;

    /**
     * Set on any other status (the account lacks the funds, the value is not sold) and on an
     * exception.
     */
    public boolean failed = false;

    public EbonBuyTask(int partnerId, String facialValue, Context context) {
        this.context = context;

        // These map keys become the JSON field names in the posted body.
        params = new HashMap<>();
        params.put("partnerId", partnerId);
        params.put("facialValue", facialValue);
    }

    @Override
    public final Void doInBackground(String... v) {
        Context context = this.context;

        try {
            com.google.gson.Gson gson = new com.google.gson.Gson();

            URL url = new URL(context.getString(R.string.valmerio_partner_api_base_url) + "/buyEbon");

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            // This must be set before getOutputStream, or writing the body fails.
            connection.setDoOutput(true);

            connection.setRequestProperty("Content-type", "application/json");
            connection.setRequestProperty("X-VALMERIO-AUTH-TOKEN", UserState.getInstance().apiToken);
            connection.setRequestProperty("X-AUTH-TOKEN", context.getString(R.string.valmerio_partner_api_key));

            // The body is written as UTF-8 to match the declared JSON content type.
            OutputStreamWriter osw = new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8);
            osw.write(gson.toJson(params));
            osw.flush();

            // Reading the status sends the request and waits for the answer.
            final int responseCode = connection.getResponseCode();

            BufferedReader reader;

            if (responseCode == HttpURLConnection.HTTP_CREATED || responseCode == HttpURLConnection.HTTP_OK) {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            } else {
                failed = true;
                // Error statuses put the body on the error stream, and getInputStream would throw
                // for them instead.
                reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
            }

            String line;
            StringBuilder sb = new StringBuilder();

            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so each line gets a newline added back.
                sb.append(line + "\n");
            }

            if (failed) {
                Log.e(EbonBuyTask.class.getName(), sb.toString());
            } else {
                ebon = gson.fromJson(sb.toString(), Ebon.class);
            }

        } catch (Exception e) {
            // Any exception, such as a malformed URL, a network error or unparsable JSON, ends as
            // failed with ebon left null.
            failed = true;
            e.printStackTrace();
        }

        return null;
    }
}

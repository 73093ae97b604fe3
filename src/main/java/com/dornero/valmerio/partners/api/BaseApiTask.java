/*
 * Supplies the shared request steps for background JSON API tasks: a subclass builds an
 * HttpURLConnection from the configured base URL plus its path, attaches headers, then reads the
 * body as text. configureRequest must run first, because it creates the connection that
 * addAuthHeader, addApiKeyHeader and readResponse all use; called earlier they find connection
 * null. readResponse blocks until the server answers and records a non-success status in the
 * shared failed flag, which subclasses check and callers read after the task finishes.
 */
package com.dornero.valmerio.partners.api;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dornero.valmerio.R;

import app.session.UserState;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public abstract class BaseApiTask extends AsyncTask<String, Void, Void> {

    public final String path;
    public final String method;
    public final Context context;
    /**
     * Null until configureRequest runs; each call replaces it with a new connection.
     */
    public HttpURLConnection connection;
    /**
     * Set by readResponse when the status is neither 200 nor 201, and by a task whose request or
     * parsing throws.
     */
    public boolean failed = false;

    public BaseApiTask(Context context, String path) {
        super();

        new HashMap<>();

        this.path = path;
        this.context = context;
        this.method = "GET";
    }

    public final void configureRequest() throws IOException {
        URL url = new URL(this.context.getString(R.string.valmerio_partner_api_base_url) + this.path);

        this.connection = (HttpURLConnection) url.openConnection();

        this.connection.setRequestMethod(this.method);
        this.connection.setRequestProperty("Content-type", "application/json");

        if (this.method.equalsIgnoreCase("POST")) {
            this.connection.setDoOutput(true);
        }
    }

    public final void addApiKeyHeader() {
        this.connection.setRequestProperty("X-AUTH-TOKEN", this.context.getString(R.string.valmerio_partner_api_key));
    }

    public final void addAuthHeader() {
        // Reads the session token when this is called, so the header reflects the session state at
        // the time the task runs.
        this.connection.setRequestProperty("X-VALMERIO-AUTH-TOKEN", UserState.getInstance().apiToken);
    }

    public final String readResponse() throws IOException {
        // getResponseCode sends the request if it has not been sent yet and blocks for the status
        // line; only 200 and 201 count as success.
        final int responseCode = this.connection.getResponseCode();

        BufferedReader reader;

        if (responseCode == HttpURLConnection.HTTP_CREATED || responseCode == HttpURLConnection.HTTP_OK) {
            reader = new BufferedReader(new InputStreamReader(this.connection.getInputStream()));
        } else {
            failed = true;

            if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                reader = new BufferedReader(new InputStreamReader(this.connection.getErrorStream()));
            } else {
                reader = new BufferedReader(new InputStreamReader(this.connection.getErrorStream()));
            }
        }

        String line;
        StringBuilder sb = new StringBuilder();

        // Each line is rejoined with a newline, so a non-empty body always ends in one; JSON
        // parsing ignores that trailing whitespace.
        while ((line = reader.readLine()) != null) {
            sb.append(line + "\n");
        }

        String response = sb.toString();

        // On failure the error body is logged under the concrete subclass's class name and still
        // returned, so callers must check failed rather than rely on the text.
        if (failed) {
            System.out.println(failed);
            Log.e(this.getClass().toString(), response);
        }

        return response;
    }
}

/*
 * Uploads a photo and a partner id as a hand-built multipart/form-data POST, showing a progress
 * dialog while the task runs. onPreExecute shows the dialog on the UI thread. doInBackground
 * writes the id part and the image part, scaled to 400 pixels wide and encoded as JPEG, then
 * parses the JSON reply. onPostExecute dismisses the dialog. The outcome is exposed only through
 * success, which becomes true when the reply's result field is true; any caught error leaves it
 * false.
 */
package com.dornero.valmerio.partners.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.dornero.valmerio.R;

import app.session.UserState;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlashingTicketTask extends AsyncTask<String, Void, Void> {

    public final ProgressDialog progressDialog;

    public Bitmap image;

    public final int partnerId;
    public final Context context;

    public boolean success = false;

    public FlashingTicketTask(int partnerId, Context context, Bitmap image) {
        this.partnerId = partnerId;
        this.context = context;
        this.progressDialog = new ProgressDialog(context);

        this.image = image;
    }

    @Override
    public final Void doInBackground(String... v) {
        final String crlf = "\r\n";
        final String twoHyphens = "--";
        // Each part begins with "--" plus this boundary, and the body ends with "--", the boundary
        // and "--" again.
        final String boundary =  "*****";

        Context context = this.context;

        try
        {
            URL url = new URL(context.getString(R.string.valmerio_partner_api_base_url) + "/sendFlashingTicket");

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);

            connection.setRequestMethod("POST");

            connection.setRequestProperty("Connection", "Keep-Alive");
            // The boundary named here must match the one written between parts, or the server
            // cannot split the body into fields.
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary="+boundary);

            connection.setRequestProperty("X-VALMERIO-AUTH-TOKEN", UserState.getInstance().apiToken);
            connection.setRequestProperty("X-AUTH-TOKEN", context.getString(R.string.valmerio_partner_api_key));

            // Opening the output stream commits the request line and headers, so every header has
            // to be set above this point.
            DataOutputStream request = new DataOutputStream(connection.getOutputStream());

            request.writeBytes(twoHyphens + boundary + crlf);
            request.writeBytes("Content-Disposition: form-data; name=\"" + "partnerId" + "\"" + crlf);
            request.writeBytes(crlf);
            // The id is sent as decimal text, e.g. 42 becomes the two bytes of "42".
            request.write((partnerId+"").getBytes("UTF8"));
            request.writeBytes(crlf);

            request.writeBytes(twoHyphens + boundary + crlf);
            request.writeBytes("Content-Disposition: form-data; name=\"" + "file" + "\";filename=\"" + "flashing-ticket.jpg" + "\"" + crlf);
            request.writeBytes("Content-Type: image/jpg" + crlf + crlf);

            // Scale bitmap to reduce its size:
            float ratio = (float) image.getHeight() / (float) image.getWidth();

            // Keeps the aspect ratio: a 1200x1600 photo gives ratio 1.333, so the upload is
            // 400x533 after rounding.
            final int desiredWidth = 400;
            final int desiredHeight = Math.round(ratio * desiredWidth);

            // Replaces the field, so the task holds the scaled bitmap afterwards; an image
            // narrower than 400 pixels is scaled up.
            image = Bitmap.createScaledBitmap(image, desiredWidth, desiredHeight, true);

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Quality 100 keeps the most detail; the size reduction comes only from the scaling
            // above.
            image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            request.write(bytes.toByteArray());

            request.writeBytes(crlf);

            request.writeBytes(twoHyphens + boundary + twoHyphens + crlf);

            request.flush();

            // getInputStream waits for the reply and throws an IOException on an error status,
            // which the catch below handles, leaving success false.
            InputStream responseStream = connection.getInputStream();

            // Read the response byte by byte
            int read;
            StringBuffer buffer = new StringBuffer();

            // Each byte becomes one char, which reproduces the text only when the reply is plain
            // ASCII.
            while ((read = responseStream.read()) != -1) {
                buffer.append((char) read);
            }

            String response = buffer.toString();

            request.close();

            JSONObject jsonResult = new JSONObject(response);

            // optBoolean yields false when the field is missing or not a boolean, so an unexpected
            // reply counts as failure.
            boolean result = jsonResult.optBoolean("result");

            if (result)
                success = true;



        } catch (MalformedURLException ex) {
            System.out.println( "URL error: " + ex.getMessage());

        } catch (IOException ioe) {
            System.out.println( "IO error: " + ioe.getMessage() );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Runs on the UI thread before doInBackground starts.
     */
    @Override
    public final void onPreExecute()
    {
        //setup progress dialog
        progressDialog.setMessage("Envoi en cours...");
        progressDialog.show();

    }

    @Override public final void onPostExecute(Void result)
    {
        // Runs on the UI thread after doInBackground whatever the outcome, since every exception
        // is caught there.
        progressDialog.dismiss();
    }
}

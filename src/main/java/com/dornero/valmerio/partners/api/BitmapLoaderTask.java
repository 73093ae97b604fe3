/*
 * Loads an image from a URL into a BitmapDrawable on a background thread, going through a
 * BitmapCache keyed by the sanitized, lowercased URL. On a cache hit doInBackground builds the
 * drawable from the cached bitmap; on a miss it downloads and decodes the stream, writes the
 * bitmap to the cache, then reads it back. Both paths therefore yield a drawable built from the
 * cached copy, left in drawable, which stays null if loading throws.
 */
package com.dornero.valmerio.partners.api;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import app.support.BitmapCache;

public final class BitmapLoaderTask extends AsyncTask<String, Void, Void> {
    public final Context context;
    public final String url;

    public BitmapDrawable drawable;

    public BitmapLoaderTask(Context context, String url) {
        this.url = url;
        this.context = context;

        // The cache field is static, so each new task replaces the instance shared by all tasks,
        // and doInBackground uses whichever was constructed last.
        this.cache = new BitmapCache(context);
    }

    public static BitmapCache cache;

    public static String sanitizeKey(String key) {
        String formatted = key.replace(".", "");
        formatted = formatted.replace("/", "");
        formatted = formatted.replace("?", "");
        formatted = formatted.replace(":", "");
        formatted = formatted.replace("=", "");

        formatted = formatted.replace("&", "");

        return formatted;
    }

    @Override
    public final Void doInBackground(String... v) {
        Context context = this.context;
        String href = this.url;

        try {

            // Lowercasing before sanitizing makes lookups ignore letter case, so URLs that differ
            // only in case share one entry.
            boolean present = cache.contains(sanitizeKey(href.toLowerCase()));

            if (present)
                drawable = new BitmapDrawable(context.getResources(), cache.readBitmap(sanitizeKey(href.toLowerCase())));
            else {
                URL url = new URL(href);
                URLConnection conn = url.openConnection();
                conn.setUseCaches(true);

                InputStream inputstream = conn.getInputStream();
                BitmapDrawable temp = (BitmapDrawable) Drawable.createFromStream(inputstream, href);

                cache.writeBitmap(temp.getBitmap(), sanitizeKey(href.toLowerCase()));

                // Reading back from the cache instead of using temp sends a fresh download through
                // the same path as a cache hit.
                drawable = new BitmapDrawable(context.getResources(), cache.readBitmap(sanitizeKey(href.toLowerCase())));

            }

        } catch (Resources.NotFoundException e) {
            // Errors are only printed, so drawable keeps its earlier value, null on a new task.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}

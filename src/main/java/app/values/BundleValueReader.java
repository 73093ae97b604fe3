/*
 * Implements ValueReader over an Android Bundle, turning the value stored under a key into a typed
 * result or null. Numbers use -1 as the absent marker, dates try two text patterns in turn, and
 * URLs and string maps are parsed from the stored string. Nested bundles are returned as stored.
 * getJsonObject and getLowerCaseString do not read the bundle and return null.
 */
package app.values;

import android.os.Bundle;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import json.JsonMapParser;

public final class BundleValueReader implements ValueReader {
    /**
     * Every getter that reads it needs it non-null, or it throws a NullPointerException.
     */
    public Bundle bundle;

    public BundleValueReader(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public Boolean getBoolean(String key) {
        // Bundle.getBoolean returns false for a missing key, so absent and false both come back as
        // false, never null.
        return bundle.getBoolean(key);
    }

    @Override
    public Integer getInt(String key) {
        // -1 doubles as the missing marker, so a stored -1 also returns null.
        int number = bundle.getInt(key, -1);

        if (number != -1) {
            return number;
        } else {
            return null;
        }
    }

    @Override
    public String getString(String key) {
        return bundle.getString(key);
    }

    @Override
    public Float getFloat(String key) {
        // The same marker is used here, so a stored -1.0f returns null just like a missing key.
        float number = bundle.getFloat(key, -1);

        if (number != -1) {
            return number;
        } else {
            return null;
        }
    }

    @Override
    public String getChar(String key) {
        String s = getString(key);
        // Only one-character strings count, so "ab" or "" gives null.
        if (s != null && s.length() == 1) {
            return s;
        }
        return null;
    }

    @Override
    public URL getUrl(String key) {
        String s = getString(key);
        URL url = null;
        // A null or empty string gives null without parsing, and a malformed URL prints its stack
        // trace and gives null.
        if (s != null && !s.isEmpty()) {
            try {
                url = new URL(s);
                // parsed a second time as a check
                new URL(s);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                url = null;
            } catch (Throwable t) {
                // other failures keep what was parsed so far
            }
        }
        return url;
    }

    @Override
    public JSONObject getJsonObject(String key) {
        return null;
    }

    @Override
    public Date getDate(String key) {
        String dateString = getString(key);

        {
            Date date = null;
            // A SimpleDateFormat is built on each call, so no formatter instance is shared between
            // callers. The first pattern expects a space between the date and the time.
            if (!TextUtils.isEmpty(dateString)) {
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZZZ", Locale.US);
                try {
                    date = dateFormat1.parse(dateString);
                } catch (ParseException e) {
                    // falls through to the second format
                }
            }
            if (date == null) {
                if (!TextUtils.isEmpty(dateString)) {
                    // Reached only when the first pattern failed. This pattern expects a literal T
                    // between date and time, and if both fail, or the string is empty, the result
                    // is null.
                    SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
                    try {
                        date = dateFormat2.parse(dateString);
                    } catch (ParseException e) {
                        // no format matched
                    }
                }
            }
            return date;
        }
    }

    @Override
    public String getLowerCaseString(String s) {
        return null;
    }

    @Override
    public Map<String, String> getStringMap(String key) {
        String json = getString(key);

        if (json != null) {
            try {
                // The stored string is parsed as JSON into a String map, and a JSON error or any
                // other throwable yields null.
                return JsonMapParser.toStringMap(json);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Throwable t) {
                // any other failure yields no map
            }
        }
        return null;
    }

    @Override
    public Bundle getBundle(String s) {
        // Returns the nested Bundle stored under the key, or null if the key is absent or holds
        // another type.
        return bundle.getBundle(s);
    }
}

/*
 * Implements ValueReader over a Uri's query string. getString is the only source, and each typed
 * getter parses its text, returning null both when the parameter is absent and when the text
 * doesn't fit the type. JSON objects, string maps and bundles can't be carried in a query
 * parameter, so those getters always return null. The uri field is public and may be replaced or
 * set to null, and every call reads it again.
 */
package app.values;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Reads typed values from the query parameters of a Uri; a missing parameter gives null.
 */
public final class UriValueReader implements ValueReader {
    public Uri uri;

    public UriValueReader(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Boolean getBoolean(String key) {
        String s = getString(key);
        // Case is ignored. Any other text, including "1" or "yes", gives null.
        if ("true".equalsIgnoreCase(s)) {
            return true;
        } else if ("false".equalsIgnoreCase(s)) {
            return false;
        }
        return null;
    }

    @Override
    public Integer getInt(String key) {
        String s = getString(key);
        // isDigitsOnly rejects signs and decimals, so "-5" and "5.0" give null. The empty check
        // comes first because isDigitsOnly returns true for "".
        if (s != null && !s.isEmpty() && TextUtils.isDigitsOnly(s)) {
            try {
                return Integer.parseInt(s);
            } catch (NumberFormatException e) {
                // too large for an int
            }
        }
        return null;
    }

    @Override
    public String getString(String key) {
        // getQueryParameter returns the decoded value, and the first one when the key repeats. An
        // opaque Uri such as mailto: makes it throw UnsupportedOperationException.
        return uri != null ? uri.getQueryParameter(key) : null;
    }

    @Override
    public Float getFloat(String key) {
        String s = getString(key);
        if (s != null) {
            try {
                // Unlike getInt, signs, decimals and exponents parse here, and surrounding
                // whitespace is trimmed.
                return Float.parseFloat(s);
            } catch (NumberFormatException e) {
                // not a number
            }
        }
        return null;
    }

    @Override
    public String getChar(String key) {
        String s = getString(key);
        // A single character is returned as a String, not a char. Empty or longer values give
        // null.
        if (s != null && s.length() == 1) {
            return s;
        }
        return null;
    }

    @Override
    public URL getUrl(String key) {
        String s = getString(key);
        if (s != null && !s.isEmpty()) {
            try {
                // Only the URL syntax is checked; no connection is made.
                return new URL(s);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public JSONObject getJsonObject(String key) {
        // A query parameter is plain text, never a JSON object.
        return null;
    }

    @Override
    public Date getDate(String key) {
        String dateString = getString(key);
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }
        // Same two forms as the JSON and Bundle readers.
        String[] patterns = {"yyyy-MM-dd HH:mm:ssZZZ", "yyyy-MM-dd'T'HH:mm:ssZZZZZ"};
        // Both forms end in a time-zone offset, so a value without one gives null.
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(dateString);
            } catch (ParseException e) {
                // tries the next form
            }
        }
        return null;
    }

    @Override
    public String getLowerCaseString(String key) {
        String s = getString(key);
        // Locale.US avoids locale-specific case rules such as the Turkish dotless i.
        return s != null ? s.toLowerCase(Locale.US) : null;
    }

    @Override
    public Map<String, String> getStringMap(String key) {
        return null;
    }

    @Override
    public Bundle getBundle(String key) {
        return null;
    }
}

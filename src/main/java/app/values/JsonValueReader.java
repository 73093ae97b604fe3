/*
 * Implements ValueReader over a JSONObject. The direct reads check json for null and use opt, so a
 * missing key gives null rather than an exception. Booleans accept real booleans or "true"/"false"
 * text in any case, while integers and floats are parsed only from string values. Strings and
 * nested objects go through JsonLookup, and URLs, dates, single characters and lowercase strings
 * are derived from the string. getStringMap and getBundle always return null.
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

import org.json.JSONObject;

import lookup.JsonLookup;

public final class JsonValueReader implements ValueReader {
    public JSONObject json;

    public JsonValueReader(JSONObject json) {
        this.json = json;
    }

    @Override
    public Boolean getBoolean(String key) {
        // A null json is treated the same as a missing key.
        Object o = json != null ? json.opt(key) : null;

        Boolean result = null;
        // "TRUE" or "False" are accepted, while other text such as "yes" or "1", and any
        // non-boolean value, give null.
        if (o instanceof String) {
            String s = (String) o;

            if (s.equalsIgnoreCase("true")) {
                result = true;
            } else if (s.equalsIgnoreCase("false")) {
                result = false;
            }
        } else if (o instanceof Boolean) {
            result = (Boolean) o;
        }

        if (result != null) {
            return result;
        }

        return null;
    }

    @Override
    public Integer getInt(String key) {
        Object o = json != null ? json.opt(key) : null;

        // Only string values are parsed, so a JSON number such as 5 gives null here.
        if (o != null && o instanceof String) {
            String s = (String) o;

            // isDigitsOnly rejects signs and decimals, so "-3" or "2.0" give null.
            if (!s.isEmpty() && TextUtils.isDigitsOnly(s)) {
                // Digit strings above Integer.MAX_VALUE, e.g. "3000000000", yield null.
                try {
                    return Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    // noop
                }
            }
        }

        return null;
    }

    @Override
    public String getString(String key) {
        return JsonLookup.optString(key, json);
    }

    @Override
    public Float getFloat(String key) {
        Float result = null;

        Object o = json != null ? json.opt(key) : null;

        // Only strings are parsed, and parseFloat accepts signs, exponents, "NaN" and "Infinity";
        // for example "1.5e2" gives 150.0. Text it cannot parse gives null.
        if (o != null && o instanceof String) {
            try {
                result = Float.parseFloat((String) o);
            } catch (NumberFormatException e) {
                // noop
            }
        }

        return result;
    }

    @Override
    public String getChar(String key) {
        String s = getString(key);
        // Only a one-character string counts, so "ab" or "" gives null.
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
        return JsonLookup.optJsonObject(key, json);
    }

    @Override
    public Date getDate(String key) {
        String dateString = getString(key);

        {
            Date date = null;
            // A formatter is built on each call. The first pattern has a space between date and
            // time, and the second, tried only when the first fails, has a literal T. An empty
            // string or a double failure gives null.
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
        String s1 = getString(s);
        if (s1 != null) {
            // Locale.US keeps the result independent of the device locale; under a Turkish locale,
            // for example, "I" would otherwise become a dotless i.
            return s1.toLowerCase(Locale.US);
        }
        return null;
    }

    @Override
    public Map<String, String> getStringMap(String key) {
        // This reader never parses string maps.
        return null;
    }

    @Override
    public Bundle getBundle(String s) {
        // This reader never holds bundles.
        return null;
    }
}

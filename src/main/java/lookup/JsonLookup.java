/*
 * Static helpers that read a key from a JSONObject without throwing.
 */
package lookup;

import org.json.JSONObject;

/**
 * Null-safe lookups on a JSONObject: a null object, a missing key or a JSON null all give null.
 */
public final class JsonLookup {

    private JsonLookup() {
    }

    public static String optString(String key, JSONObject json) {
        if (json == null || key == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        // After the checks above the key is present and not null; non-string values come back as
        // their text, so 5 gives "5".
        return json.optString(key, null);
    }

    public static JSONObject optJsonObject(String key, JSONObject json) {
        if (json == null || key == null) {
            return null;
        }
        // Returns null when the key is missing or its value is not a JSON object.
        return json.optJSONObject(key);
    }
}

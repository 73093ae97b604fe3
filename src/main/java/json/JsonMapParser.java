/*
 * Parses a JSON object text and copies each top-level key into a HashMap with its value as text;
 * invalid JSON throws JSONException from the constructor.
 */
package json;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Turns a flat JSON object text into a map of its keys to their values as strings.
 */
public final class JsonMapParser {

    private JsonMapParser() {
    }

    public static Map<String, String> toStringMap(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // JSON null becomes a null value. Other values are turned into text, so
            // {"a":1,"b":null} gives a="1" and b=null, and a nested object gives its JSON text.
            map.put(key, object.isNull(key) ? null : object.getString(key));
        }
        return map;
    }
}

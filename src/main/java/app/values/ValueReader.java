/*
 * Typed lookup of a value by string key. The boxed return types let implementations report a
 * missing or unreadable value as null, and getChar returns a single character as a String.
 */
package app.values;

import android.os.Bundle;

import java.net.URL;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public interface ValueReader {
    Boolean getBoolean(String key);

    Integer getInt(String key);

    String getString(String key);

    Float getFloat(String key);

    String getChar(String key);

    URL getUrl(String key);

    JSONObject getJsonObject(String key);

    Date getDate(String key);

    String getLowerCaseString(String key);

    Map<String, String> getStringMap(String key);

    Bundle getBundle(String key);
}

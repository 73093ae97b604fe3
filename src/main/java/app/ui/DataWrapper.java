/*
 * Wraps a JSONObject, Bundle or Uri in the matching ValueReader and exposes typed getters that
 * delegate to it. After every setData call, the subclass's isValid decides whether the input is
 * accepted. The constructor swallows that rejection, so an instance can exist in a state that
 * isValid reports as invalid.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;

import java.security.InvalidParameterException;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import app.values.BundleValueReader;
import app.values.JsonValueReader;
import app.values.UriValueReader;
import app.values.ValueReader;

public abstract class DataWrapper {
    /**
     * Every getter casts this to ValueReader. While it is null, any getter throws
     * NullPointerException; any other type throws ClassCastException.
     */
    public Object data;

    public abstract boolean isValid();

    public final Boolean getBoolean(String str) {
        return ((ValueReader)data).getBoolean(str);
    }

    public final Bundle getBundle(String str) {
        return ((ValueReader)data).getBundle(str);
    }

    public final Date getDate(String str) {
        return ((ValueReader)data).getDate(str);
    }

    /**
     * Calls the reader's getChar, not getString; only getRawString reaches getString.
     */
    public final String getString(String str) {
        return ((ValueReader)data).getChar(str);
    }

    public final Float getFloat(String str) {
        return ((ValueReader)data).getFloat(str);
    }

    public final Integer getInt(String str) {
        return ((ValueReader)data).getInt(str);
    }

    /**
     * Returns the reader's lower-case form of the value.
     */
    public final String getText(String str) {
        return ((ValueReader)data).getLowerCaseString(str);
    }

    public final String getRawString(String str) {
        return ((ValueReader)data).getString(str);
    }

    public final void setData(Object obj) {
        Object jsonValueReader;
        // Null is rejected before data is touched, so the previous reader stays in place.
        if (obj == null) {
            throw new InvalidParameterException();
        }
        if (obj instanceof JSONObject) {
            jsonValueReader = new JsonValueReader((JSONObject) obj);
            this.data = jsonValueReader;
        } else if (!(obj instanceof JSONArray)) {
            if (obj instanceof Bundle) {
                jsonValueReader = new BundleValueReader((Bundle) obj);
                this.data = jsonValueReader;
            } else if (obj instanceof Uri) {
                jsonValueReader = new UriValueReader((Uri) obj);
                this.data = jsonValueReader;
            }
        }
        // a JSONArray or an unsupported type leaves the current data unchanged
        if (!isValid()) {
            throw new InvalidParameterException();
        }
    }

    public DataWrapper(Object obj) {
        try {
            // Because this runs from the superclass constructor, isValid executes before any
            // subclass field initializers or constructor body.
            setData(obj);
        } catch (InvalidParameterException e) {
            // invalid input is tolerated; isValid() reports it
        }
    }
}

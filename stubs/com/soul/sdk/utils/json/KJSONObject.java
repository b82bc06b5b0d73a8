// Replacement of the SG SDK (com.soul.sdk), which no registry serves: its JSON object, on org.json,
// whose lookups give null or a default instead of throwing.
package com.soul.sdk.utils.json;

import org.json.JSONException;
import org.json.JSONObject;

public class KJSONObject {
    private final JSONObject mJSON;

    public KJSONObject(String text) throws JSONException {
        this(new JSONObject(text));
    }

    private KJSONObject(JSONObject json) {
        mJSON = json;
    }

    public static KJSONObject createJsonObject() {
        return new KJSONObject(new JSONObject());
    }

    public KJSONObject put(String name, Object value) {
        try {
            mJSON.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public KJSONObject getJSONObject(String name) {
        JSONObject child = mJSON.optJSONObject(name);
        return child == null ? null : new KJSONObject(child);
    }

    public String optString(String name) {
        return mJSON.optString(name);
    }

    public String getString(String name, String defaultValue) {
        return mJSON.has(name) ? mJSON.optString(name) : defaultValue;
    }
}

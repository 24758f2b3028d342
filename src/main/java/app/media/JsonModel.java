/*
 * Wraps a JSONObject so typed models can read fields: strings come back as null when missing, and
 * nested objects are wrapped in another JsonModel subclass.
 */
package app.media;

import org.json.JSONObject;

/**
 * A tree of a query's reply.
 */
public class JsonModel {
    public final JSONObject json;

    public JsonModel(JSONObject json) {
        this.json = json;
    }

    /**
     * Null when the key is absent or JSON null.
     */
    public final String getString(String key) {
        // isNull is checked first so that a missing key or JSON null yields null, not whatever
        // text optString would make of it.
        return this.json.isNull(key) ? null : this.json.optString(key);
    }

    /**
     * The object under key read as type, or null when there is none.
     */
    public final <T extends JsonModel> T getTree(Class<T> type, String key) {
        JSONObject tree = this.json.optJSONObject(key);
        if (tree == null) {
            return null;
        }
        try {
            // The subclass must have a public constructor taking one JSONObject; if it has none,
            // the reflective call fails and the error comes out as IllegalStateException.
            return type.getConstructor(JSONObject.class).newInstance(tree);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

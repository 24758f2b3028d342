/*
 * Collects variables into the JSONObject that QueryRunner sends as the request's variables.
 */
package app.media;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A query's variables. A null value leaves the variable out.
 */
public final class ParamsBuilder {
    public final JSONObject values = new JSONObject();

    public void put(String name, Object value) {
        try {
            // putOpt skips a null name or value; a number that is not finite raises JSONException,
            // which is rethrown as an unchecked exception.
            this.values.putOpt(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

/*
 * Gives the login-URL query's JSON its own type over JsonModel.
 */
package app.media;

import org.json.JSONObject;

/**
 * The login-URL query's data.
 */
public class FetchLoginUrlQuery extends JsonModel {
    public FetchLoginUrlQuery(JSONObject json) {
        super(json);
    }
}

/*
 * Gives the authorization-URL reply JSON its own type over JsonModel.
 */
package app.media;

import org.json.JSONObject;

/**
 * The web login_url and the app_login_url.
 */
public class AuthorizationUrlResult extends JsonModel {
    public AuthorizationUrlResult(JSONObject json) {
        super(json);
    }
}

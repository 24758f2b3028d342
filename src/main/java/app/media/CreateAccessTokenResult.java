/*
 * Gives the create-access-token reply its own type over JsonModel.
 */
package app.media;

import org.json.JSONObject;

/**
 * The access token, its expiry_time and the external_id.
 */
public class CreateAccessTokenResult extends JsonModel {
    public CreateAccessTokenResult(JSONObject json) {
        super(json);
    }
}

/*
 * Gives the access-token query's JSON its own type over JsonModel.
 */
package app.media;

import org.json.JSONObject;

/**
 * The access-token query's data.
 */
public class GetAccessTokenQuery extends JsonModel {
    public GetAccessTokenQuery(JSONObject json) {
        super(json);
    }
}

/*
 * Gives the consent-extra-params reply its own type over JsonModel.
 */
package app.media;

import org.json.JSONObject;

/**
 * The consent-extra-params query's data.
 */
public class ConsentQueryResult extends JsonModel {
    public ConsentQueryResult(JSONObject json) {
        super(json);
    }

    public final JsonModel getParams() {
        // Reads the consent_extra_params subtree as a plain JsonModel.
        return getTree(JsonModel.class, "consent_extra_params");
    }
}

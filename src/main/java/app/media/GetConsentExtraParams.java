/*
 * Adds no behavior of its own; getParams comes from ConsentQueryResult.
 */
package app.media;

import org.json.JSONObject;

/**
 * The consent-extra-params query, read as a ConsentQueryResult.
 */
public final class GetConsentExtraParams extends ConsentQueryResult {
    public GetConsentExtraParams(JSONObject json) {
        super(json);
    }
}

/*
 * An immutable bundle that QueryRunner reads: name and params make the request body, and
 * modelClass needs a JSONObject constructor to take the reply.
 */
package app.media;

/**
 * A named query, its variables, and the model class its data is read into.
 */
public final class QueryRequest {
    public final ParamsBuilder params;
    public final Class<? extends JsonModel> modelClass;
    public final String name;

    public QueryRequest(ParamsBuilder params, Class<? extends JsonModel> modelClass, String name) {
        this.params = params;
        this.modelClass = modelClass;
        this.name = name;
    }
}

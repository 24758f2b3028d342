/*
 * Carries the model built from a reply's data, typed only as Object.
 */
package app.media;

public final class QueryResult {
    public final Object data;

    public QueryResult(Object data) {
        this.data = data;
    }
}

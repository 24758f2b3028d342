/*
 * Immutable pair of a LoadSession and a Releasable, both set once in the constructor.
 */
package app.media;

public final class ResultPair {
    public final LoadSession result;

    public final Releasable releasable;

    public ResultPair(LoadSession loadSession, Releasable releasable) {
        this.result = loadSession;
        this.releasable = releasable;
    }
}

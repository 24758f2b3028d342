/*
 * Mutable holder for a MediaChunk, a count and a timestamp; both constructors leave them at null,
 * 0 and 0.
 */
package app.media;

public final class TrackState {
    public MediaChunk chunk;

    public int count;

    public long timestamp;

    public TrackState() {}

    public TrackState(int ignored) {}
}

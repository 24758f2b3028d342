/*
 * An immutable pair of whole-second position and duration; for example, 30 of 120 seconds is a
 * quarter of the way through.
 */
package app.media;

public final class PlaybackProgress {
    public final int positionSeconds;

    public final int durationSeconds;

    public PlaybackProgress(int positionSeconds, int durationSeconds) {
        this.positionSeconds = positionSeconds;
        this.durationSeconds = durationSeconds;
    }
}

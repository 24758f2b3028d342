/*
 * Holds a mutable reference to the PlaybackModel being bound; it is null until set.
 */
package app.media;

public final class PlaybackBinder {
    public PlaybackModel model;
}

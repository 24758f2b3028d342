/*
 * Two observable streams: one for progress and one for the playing state.
 */
package app.media;

public final class PlaybackModel {
    public final ObservableValue progress = new ObservableValue();

    public final ObservableValue playing = new ObservableValue();
}

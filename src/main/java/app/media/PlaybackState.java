/*
 * The two states a player can be in: playing or paused.
 */
package app.media;

public enum PlaybackState {
    Playing, Paused
}

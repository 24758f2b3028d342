/*
 * Receives video player events; implementations decide where each goes.
 */
package app.media;

public interface EventDispatcher {
    void dispatchEvent(VideoPlayerEvent event);
}

/*
 * Receives a single notification, onPrepared, which has no arguments.
 */
package app.media;

public interface StreamWrapperCallback {
    void onPrepared();
}

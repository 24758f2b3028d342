/*
 * Four states; ConsentServiceBinding moves a connection to CONNECTED on bind and to DISCONNECTED
 * on loss.
 */
package app.media;

/**
 * The state of a ConsentServiceConnection's binding to the consent host.
 */
public enum ConsentState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    FAILED
}

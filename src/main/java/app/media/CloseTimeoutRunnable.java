package app.media;

/**
 * Closes a resource when its timeout fires.
 */
public interface CloseTimeoutRunnable extends Runnable {
}

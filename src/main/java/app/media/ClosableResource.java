/*
 * Holds its pending close timeout, or null when none is set.
 */
package app.media;

public final class ClosableResource {
    public CloseTimeoutRunnable closeTimeout;
}

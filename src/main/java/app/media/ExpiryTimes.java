/*
 * Converts milliseconds to seconds by truncating division, e.g. 1999 gives 1.
 */
package app.media;

public final class ExpiryTimes {
    /**
     * Expiry times are in seconds since the epoch.
     */
    public static long toExpiryTime(long millis) {
        return millis / 1000;
    }
}

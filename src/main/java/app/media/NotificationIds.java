/*
 * A process-wide atomic counter that starts at zero, so increments made at the same time from
 * several threads still give distinct values.
 */
package app.media;

import java.util.concurrent.atomic.AtomicInteger;

public final class NotificationIds {
    /**
     * The last id handed to a toast; each toast without an id of its own takes the next one.
     */
    public static final AtomicInteger counter = new AtomicInteger();
}

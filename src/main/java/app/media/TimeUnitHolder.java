/*
 * Holds one TimeUnit, fixed when the object is made.
 */
package app.media;

import java.util.concurrent.TimeUnit;

public final class TimeUnitHolder {
    public final TimeUnit timeUnit;

    public TimeUnitHolder(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }
}

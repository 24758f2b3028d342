/*
 * Reads system properties by name through android.os.SystemProperties.
 */
package app.media;

import android.os.SystemProperties;

public final class SystemProps {
    /**
     * An Android system property; "" when it is not set.
     */
    public static String get(String name) {
        return SystemProperties.get(name);
    }
}

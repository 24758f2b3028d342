/*
 * Thin wrappers over android.util.Log: logFailure writes at warning level and logError at error
 * level, both with the throwable's stack trace.
 */
package app.media;

import android.util.Log;

public final class LogUtil {
    public static void logFailure(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}

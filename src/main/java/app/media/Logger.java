/*
 * Static forwards to android.util.Log at error, warning and info levels, each under the tag that
 * the caller gives.
 */
package app.media;

import android.util.Log;

/**
 * The app's log (android.util.Log).
 */
public final class Logger {
    public static void error(String tag, String message, Throwable thrown) {
        Log.e(tag, message, thrown);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logFormat(String tag, String format, Object arg) {
        // The message is formatted before Log.i is called, even when info output is filtered; for
        // example, format "level %d" with 3 logs "level 3".
        Log.i(tag, String.format(format, arg));
    }
}

package app.media;

import android.util.Log;

/**
 * The app's log (android.util.Log); common.Logger is this class.
 */
public final class Logger {
    public static void error(String tag, String message, Throwable thrown) {
        Log.e(tag, message, thrown);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}

package app.media;

import android.util.Log;

public final class Logger2 {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logFormat(String tag, String format, Object arg) {
        Log.i(tag, String.format(format, arg));
    }
}

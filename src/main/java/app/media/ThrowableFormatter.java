/*
 * Turns a throwable into the text of its stack trace through Log.getStackTraceString.
 */
package app.media;

import android.util.Log;

public final class ThrowableFormatter {
    public static String format(Throwable th) {
        return Log.getStackTraceString(th);
    }
}

/*
 * Static helpers around intents, strings, maps, handlers and notifications, each a thin wrapper
 * over one library call.
 */
package app.media;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class IntentUtils {
    public static void setComponent(Intent intent, String packageName, String className) {
        // Makes the intent explicit, so only that class in that package receives it.
        intent.setClassName(packageName, className);
    }

    /**
     * Appends both strings to the builder and returns its whole content.
     */
    public static String concat(String first, String second, StringBuilder builder) {
        // The builder is changed in place and keeps the text, so calling twice with a and b gives
        // abab.
        return builder.append(first).append(second).toString();
    }

    /**
     * A null second value prints as null, e.g. id and null gives idnull.
     */
    public static String concat(String first, Object second) {
        return first + second;
    }

    public static Boolean isEqualBoxed(Object first, Object second) {
        // Null-safe: two nulls are equal, and the result is boxed.
        return Objects.equals(first, second);
    }

    /**
     * The entries of map, for EntryUtils.nextEntry to read.
     */
    public static Iterator entriesIterator(Map map) {
        return map.entrySet().iterator();
    }

    /**
     * Appends value and a closing parenthesis to the builder and returns its whole content.
     */
    public static String appendAndClose(Object value, StringBuilder builder) {
        // For example, value 3 on a builder holding f( gives f(3).
        return builder.append(value).append(')').toString();
    }

    public static Handler mainHandler() {
        // A new handler on each call, all posting to the main thread.
        return new Handler(Looper.getMainLooper());
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    public static void setContentIntent(Notification.Builder builder, PendingIntent intent) {
        // The intent is sent when the notification is tapped.
        builder.setContentIntent(intent);
    }
}

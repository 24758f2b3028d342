package app.media;

import android.content.Intent;

import java.util.Objects;

public final class IntentUtils {
    public static void setComponent(Intent intent, String packageName, String className) {
        intent.setClassName(packageName, className);
    }

    /**
     * Appends both strings to the builder and returns its whole content.
     */
    public static String concat(String first, String second, StringBuilder builder) {
        return builder.append(first).append(second).toString();
    }

    public static String concat(String first, Object second) {
        return first + second;
    }

    public static Boolean isEqualBoxed(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * The entries of map, for EntryUtils.nextEntry to read.
     */
    public static java.util.Iterator keysIterator(java.util.Map map) {
        return map.entrySet().iterator();
    }

    /**
     * Appends value and a closing parenthesis to the builder and returns its whole content.
     */
    public static String appendAndClose(Object value, StringBuilder builder) {
        return builder.append(value).append(')').toString();
    }

    public static android.os.Handler mainHandler() {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    public static void setContentIntent(android.app.Notification.Builder builder, android.app.PendingIntent intent) {
        builder.setContentIntent(intent);
    }
}

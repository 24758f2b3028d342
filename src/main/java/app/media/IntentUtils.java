package app.media;

import android.content.Intent;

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

    public static android.os.Handler mainHandler() {
        return new android.os.Handler(android.os.Looper.getMainLooper());
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }
}

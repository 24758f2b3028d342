// Stand-in for React Native's soft-exception logger: the exception is logged and the app goes on.
package com.facebook.react.bridge;

import android.util.Log;

public final class ReactSoftExceptionLogger {
    public static void logSoftException(String category, Throwable cause) {
        Log.w(category, cause);
    }
}

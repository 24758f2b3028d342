// Stand-in for the process-wide access to the quick performance logger.
package com.facebook.quicklog;

public final class QuickPerformanceLoggerProvider {
    private static volatile QuickPerformanceLogger instance;

    /**
     * The logger that the app set last, or null before it set one.
     */
    public static QuickPerformanceLogger getQPLInstance() {
        return instance;
    }

    public static void setQPLInstance(QuickPerformanceLogger logger) {
        instance = logger;
    }
}

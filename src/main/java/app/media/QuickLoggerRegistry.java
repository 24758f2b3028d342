/*
 * A singleton that reads the current logger from QuickPerformanceLoggerProvider and keeps none of
 * its own, so the logger that PerfLoggerFactory.create installed is what current returns until
 * another one is set.
 */
package app.media;

import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.quicklog.QuickPerformanceLoggerProvider;

/**
 * The process's perf loggers: each screen starts a new one, which becomes the current one.
 */
public final class QuickLoggerRegistry {
    private static final QuickLoggerRegistry INSTANCE = new QuickLoggerRegistry();

    public static QuickLoggerRegistry get() {
        return INSTANCE;
    }

    /**
     * The logger of the last screen, or null before a screen started one.
     */
    public QuickPerformanceLogger current() {
        return QuickPerformanceLoggerProvider.getQPLInstance();
    }
}

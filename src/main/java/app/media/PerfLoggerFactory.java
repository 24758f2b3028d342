/*
 * create makes a new logger and installs it as the process-wide current one, and start then opens
 * markers on a logger. Call create before start, because QuickLoggerRegistry.current returns a
 * logger only after create has installed it.
 */
package app.media;

import android.content.Context;
import android.os.Bundle;

import com.facebook.quicklog.QuickPerformanceLogger;
import com.facebook.quicklog.QuickPerformanceLoggerProvider;

import java.util.concurrent.TimeUnit;

/**
 * Makes a screen's perf logger and starts its markers: 51707905 for every React screen, and the
 * screen's own marker when it has one.
 */
public final class PerfLoggerFactory {
    public static final PerfLoggerFactory INSTANCE = new PerfLoggerFactory();
    public static final int REACT_SCREEN_MARKER = 51707905;

    /**
     * The new logger is the one that QuickPerformanceLoggerProvider hands out from now on.
     */
    public QuickPerformanceLogger create(Context context, Bundle extras, PerfLoggerConfig config) {
        QuickPerformanceLogger logger = new QuickPerformanceLogger();
        QuickPerformanceLoggerProvider.setQPLInstance(logger);
        return logger;
    }

    /**
     * Starts the markers at the screen's creation time; a markerId of 0 is no marker.
     */
    public void start(QuickPerformanceLogger logger, int markerId, long startTime, String perfSession) {
        // Both ids go through one loop. With markerId 0 only the shared screen marker starts; with
        // a nonzero id both markers start with the same time and session.
        for (int marker : new int[] {REACT_SCREEN_MARKER, markerId}) {
            if (marker != 0) {
                // Both markers use instance key 0, and startTime is read as milliseconds.
                logger.markerStart(marker, 0, startTime, TimeUnit.MILLISECONDS);
                if (perfSession != null) {
                    logger.markerAnnotate(marker, 0, "perf_session", perfSession);
                }
            }
        }
    }
}

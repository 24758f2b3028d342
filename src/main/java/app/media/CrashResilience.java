/*
 * An uncaught-exception handler that writes one file per crash into dir, holding the current perf
 * markers and the stack trace, then passes the crash to next or prints it.
 */
package app.media;

import com.facebook.quicklog.QuickPerformanceLogger;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Keeps a record of an uncaught crash in its folder, with the current perf markers, so that it
 * outlives the process; then hands the crash on.
 */
public final class CrashResilience implements Thread.UncaughtExceptionHandler {
    public final QuickLoggerRegistry registry;
    public final File dir;
    public Thread.UncaughtExceptionHandler next;

    public CrashResilience(QuickLoggerRegistry registry, File dir) {
        this.registry = registry;
        this.dir = dir;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // If the folder cannot be made, opening the file fails and that IOException is attached to
        // the crash.
        dir.mkdirs();
        // Named by the time in milliseconds, as crash-<millis>.txt, so crashes in different
        // milliseconds get separate files; PrintWriter hides later write errors, so only opening
        // can throw.
        try (PrintWriter out = new PrintWriter(new File(dir, "crash-" + System.currentTimeMillis() + ".txt"))) {
            QuickPerformanceLogger logger = registry.current();
            out.println(logger != null ? logger.markers : "no perf markers");
            error.printStackTrace(out);
        } catch (IOException e) {
            // A write failure does not stop the hand-off; the crash just carries it as suppressed.
            error.addSuppressed(e);
        }
        // With no next handler, the trace goes to standard error instead.
        if (next != null) {
            next.uncaughtException(thread, error);
        } else {
            error.printStackTrace();
        }
    }
}

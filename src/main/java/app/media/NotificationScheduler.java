/*
 * A static instance slot plus an executor that posts delayed work to a handler on the main looper.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

/**
 * Runs notification work later, on the main thread.
 */
public final class NotificationScheduler {
    public static NotificationScheduler instance;
    public final Executor executor = new Executor();

    /**
     * The int argument is ignored.
     */
    public NotificationScheduler(int ignored) {
    }

    public static final class Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        public void schedule(Runnable task, TimeUnit unit, long delay) {
            // The delay is converted to milliseconds, so schedule(task, SECONDS, 2) posts the task
            // 2000 ms later; a zero or negative delay runs it as soon as the main thread is free.
            this.handler.postDelayed(task, unit.toMillis(delay));
        }
    }
}

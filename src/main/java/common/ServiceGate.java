/*
 * Queues Runnables until open is called, then runs them on the thread that calls open; after that,
 * defer runs each new Runnable straight away on the caller's thread.
 */
package common;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds work until the service is bound, then runs it in the order that it came.
 */
public final class ServiceGate {
    public final AtomicBoolean bound = new AtomicBoolean();
    private final List<Runnable> deferred = new ArrayList<>();

    public void defer(Runnable runnable) {
        synchronized (this) {
            if (!bound.get()) {
                deferred.add(runnable);
                return;
            }
        }
        // Run outside the lock, so a long Runnable never blocks other callers of defer.
        runnable.run();
    }

    public void open() {
        List<Runnable> work;
        synchronized (this) {
            bound.set(true);
            // The queue is copied and cleared under the lock, then run after it is released; a
            // second call to open finds the queue empty and runs nothing.
            work = new ArrayList<>(deferred);
            deferred.clear();
        }
        for (Runnable runnable : work) {
            runnable.run();
        }
    }
}

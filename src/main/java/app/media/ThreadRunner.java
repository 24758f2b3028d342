/*
 * Starts each task on its own new thread, named from the marker, and returns without waiting for
 * it to finish.
 */
package app.media;

public final class ThreadRunner {
    /**
     * Runs the task on a new background thread named after the marker.
     */
    public static void run(Runnable task, Marker marker) {
        new Thread(task, marker.name).start();
    }
}

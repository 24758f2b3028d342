/*
 * Forces the splash-ending path when layout is late.
 */
package app.media;

/**
 * Ends the splash screen of a screen that has not laid out in time, as its layout would.
 */
public final class HostTimeoutRunnable implements Runnable {
    public final ReactHostState hostState;

    public HostTimeoutRunnable(ReactHostState hostState) {
        this.hostState = hostState;
    }

    @Override
    public void run() {
        // Calls the layout callback directly on a new WindowDecorHolder for the host's activity,
        // so the same code as a real layout runs.
        new WindowDecorHolder(hostState.activity).decor.onGlobalLayout();
    }
}

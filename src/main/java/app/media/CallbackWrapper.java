/*
 * Wraps a callback so that it detaches from the IpcManager before it runs.
 */
package app.media;

/**
 * Runs the callback once, then stops the manager from hearing more messages.
 */
public final class CallbackWrapper implements Runnable {
    public final Runnable callback;
    public final IpcManager manager;

    public CallbackWrapper(Runnable callback, IpcManager manager) {
        this.callback = callback;
        this.manager = manager;
    }

    @Override
    public void run() {
        // Cleared before the call, so the manager is already detached even if the callback throws.
        this.manager.setCallback(null);
        this.callback.run();
    }
}

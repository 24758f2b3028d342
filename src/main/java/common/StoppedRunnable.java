/*
 * Wraps an onStopped call as a Runnable, so that it can be posted to the listener owner's handler.
 */
package common;

public final class StoppedRunnable implements Runnable {
    public final DictationListener listener;
    public final String interactionId;

    public StoppedRunnable(DictationListener listener, String interactionId) {
        this.listener = listener;
        this.interactionId = interactionId;
    }

    @Override
    public void run() {
        listener.onStopped(interactionId);
    }
}

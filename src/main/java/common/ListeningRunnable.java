/*
 * Wraps an onStart call as a Runnable, so that it can be posted to the listener owner's handler.
 */
package common;

public final class ListeningRunnable implements Runnable {
    public final DictationListener listener;
    public final String interactionId;

    public ListeningRunnable(DictationListener listener, String interactionId) {
        this.listener = listener;
        this.interactionId = interactionId;
    }

    @Override
    public void run() {
        listener.onStart(interactionId);
    }
}

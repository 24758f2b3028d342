/*
 * Delivers one error report to a DictationListener when run, so the report can be posted to the
 * listener's handler.
 */
package common;

public final class ErrorRunnable implements Runnable {
    public final DictationListener listener;
    public final String errorMessage;
    public final String interactionId;
    public final String errorType;

    /**
     * The constructor takes message before id and type, while onError takes id, type, message; run
     * puts them back into onError's order.
     */
    public ErrorRunnable(DictationListener listener, String errorMessage, String interactionId, String errorType) {
        this.listener = listener;
        this.errorMessage = errorMessage;
        this.interactionId = interactionId;
        this.errorType = errorType;
    }

    @Override
    public void run() {
        listener.onError(interactionId, errorType, errorMessage);
    }
}

/*
 * Wraps a final-transcription callback as a Runnable so that it can be posted to the listener
 * owner's handler.
 */
package common;

public final class FinalTranscriptionRunnable implements Runnable {
    public final DictationListener listener;
    public final String response;
    public final String interactionId;

    public FinalTranscriptionRunnable(DictationListener listener, String response, String interactionId) {
        this.listener = listener;
        this.response = response;
        this.interactionId = interactionId;
    }

    @Override
    public void run() {
        // The constructor takes response before interactionId; this call reverses them.
        listener.onFinalTranscription(interactionId, response);
    }
}

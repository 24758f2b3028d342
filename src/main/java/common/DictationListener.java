/*
 * Abstract callbacks for one dictation session, each carrying the interactionId so that
 * overlapping interactions can be told apart. The Runnable wrappers in this package call one
 * method each, so the calls can be posted to owner's handler and run on its thread.
 */
package common;

import app.media.HandlerOwner;

/**
 * The dictation client's listener, handed in by its caller. Each callback runs on owner's handler.
 */
public abstract class DictationListener {
    /**
     * Its handler is where callbacks are posted, as TimeoutTask does with listener.owner.handler.
     */
    public final HandlerOwner owner;

    public DictationListener(HandlerOwner owner) {
        this.owner = owner;
    }

    public abstract void onStart(String interactionId);

    public abstract void onPartialTranscription(String interactionId, String response);

    public abstract void onFinalTranscription(String interactionId, String response);

    public abstract void onStopped(String interactionId);

    public abstract void onMicAudioLevel(String interactionId, int level);

    public abstract void onError(String interactionId, String errorType, String errorMessage);
}

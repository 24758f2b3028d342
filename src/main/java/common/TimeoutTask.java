/*
 * A TimerTask that reports a timeout for the session's current interaction and then always resets
 * the session through resetSession.
 */
package common;

import com.lorletix.assistant.api.OculusAssistantDictationSDK;

import java.util.TimerTask;

/**
 * Runs 8 s after LISTENING when no transcription came: reports a client error for the current
 * interaction and ends the session.
 */
public final class TimeoutTask extends TimerTask {
    public static final String MESSAGE = "No transcription within 8 s";
    public final OculusAssistantDictationSDK sdk;

    public TimeoutTask(OculusAssistantDictationSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        // Both values are read when the timer fires, so the report names the interaction that is
        // current at that moment.
        String interactionId = sdk.interactionId;
        DictationListener listener = sdk.listener;
        // In native mode only the native side is told; without native mode and without a listener
        // nothing is reported, but the session still resets.
        if (sdk.useNative) {
            OculusAssistantDictationSDK.nativeOnClientError(interactionId, MESSAGE);
        } else if (listener != null) {
            listener.owner.handler.post(new ErrorRunnable(listener, MESSAGE, interactionId, "TIMEOUT"));
        }
        OculusAssistantDictationSDK.resetSession(sdk);
    }
}

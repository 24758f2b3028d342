package com.lorletix.assistant.api;

import common.DictationListener;
import common.ListeningRunnable;
import common.StoppedRunnable;

import android.os.Bundle;

public final class OculusAssistantDictationSDK$4 extends IOculusAssistantSubscriber$Stub {
    public final OculusAssistantDictationSDK sdk;

    public OculusAssistantDictationSDK$4(final OculusAssistantDictationSDK sdk) {
        this.sdk = sdk;
    }

    /**
     * Handles transcription state changes. The state string is upper-cased, so "listening" also
     * matches.
     */
    @Override
    public final void onMessage(final Bundle data) {
        // Read once, so a reset on the timeout's thread cannot clear them between check and use.
        final DictationListener listener = this.sdk.listener;
        final boolean useNative = this.sdk.useNative;
        if (data == null || (listener == null && !useNative)) {
            return;
        }
        final String interactionId = data.getString("interactionId", "");
        final String transcriptionState = data.getString("transcriptionState", "").toUpperCase();
        // LISTENING starts a session; IDLE or INACTIVE ends the current one
        switch (transcriptionState) {
            case "LISTENING": {
                // LISTENING adopts the incoming id without any comparison, replacing any current
                // session, and arms the 8 s timeout.
                this.sdk.interactionId = interactionId;
                if (useNative) {
                    OculusAssistantDictationSDK.nativeOnStart(interactionId);
                }
                else {
                    listener.owner.handler.post(new ListeningRunnable(listener, interactionId));
                }
                OculusAssistantDictationSDK.scheduleTimeout(this.sdk);
                return;
            }
            case "IDLE":
            case "INACTIVE": {
                // A stop for an id other than the current one is ignored, so a late stop from an
                // earlier session cannot end the new one.
                if (!this.sdk.interactionId.equals(interactionId)) {
                    return;
                }
                if (useNative) {
                    OculusAssistantDictationSDK.nativeOnStopped(interactionId);
                }
                else {
                    listener.owner.handler.post(new StoppedRunnable(listener, interactionId));
                }
                // Reset runs after the stop callback is posted. The posted runnable already holds
                // listener, so clearing the field does not lose it.
                OculusAssistantDictationSDK.resetSession(this.sdk);
                return;
            }
            default:
                return;
        }
    }
}

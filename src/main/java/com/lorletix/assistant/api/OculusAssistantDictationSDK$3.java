package com.lorletix.assistant.api;

import common.DictationListener;
import common.FinalTranscriptionRunnable;

import android.os.Bundle;

import java.util.TimerTask;

public final class OculusAssistantDictationSDK$3 extends IOculusAssistantSubscriber$Stub {
    public final OculusAssistantDictationSDK sdk;

    public OculusAssistantDictationSDK$3(final OculusAssistantDictationSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void onMessage(final Bundle data) {
        // Read once, so a reset on the timeout's thread cannot clear them between check and use.
        final DictationListener listener = this.sdk.listener;
        final boolean useNative = this.sdk.useNative;
        if (data == null || (listener == null && !useNative)) {
            return;
        }
        final String interactionId = data.getString("interactionId", "");
        if (!this.sdk.interactionId.equals(interactionId)) {
            return;
        }
        final String response = data.getString("transcriptionResponse", "");
        if (useNative) {
            OculusAssistantDictationSDK.nativeOnFinalTranscription(interactionId, response);
        }
        else {
            listener.owner.handler.post(new FinalTranscriptionRunnable(listener, response, interactionId));
        }
        // Cancels the timeout but does not end the session. Only a state or error message calls
        // resetSession.
        final TimerTask task = this.sdk.timeoutTask;
        if (task != null) {
            task.cancel();
        }
    }
}

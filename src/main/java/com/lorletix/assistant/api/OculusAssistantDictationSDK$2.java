package com.lorletix.assistant.api;

import common.DictationListener;
import common.PartialTranscriptionRunnable;

import android.os.Bundle;

import java.util.TimerTask;

public final class OculusAssistantDictationSDK$2 extends IOculusAssistantSubscriber$Stub {
    public final OculusAssistantDictationSDK sdk;

    public OculusAssistantDictationSDK$2(final OculusAssistantDictationSDK sdk) {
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
            OculusAssistantDictationSDK.nativeOnPartialTranscription(interactionId, response);
        }
        else {
            listener.owner.handler.post(new PartialTranscriptionRunnable(listener, response, interactionId));
        }
        // Any partial result cancels the pending timeout, but the session itself stays open.
        final TimerTask task = this.sdk.timeoutTask;
        if (task != null) {
            task.cancel();
        }
    }
}

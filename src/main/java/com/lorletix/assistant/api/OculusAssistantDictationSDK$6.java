package com.lorletix.assistant.api;

import common.DictationListener;
import common.ErrorRunnable;

import android.os.Bundle;

public final class OculusAssistantDictationSDK$6 extends IOculusAssistantSubscriber$Stub {
    public final OculusAssistantDictationSDK sdk;

    public OculusAssistantDictationSDK$6(final OculusAssistantDictationSDK sdk) {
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
        // A missing errorType becomes "UNKNOWN".
        final String errorType = data.getString("errorType", "UNKNOWN");
        final String errorMessage = data.getString("errorMessage", "");
        if (useNative) {
            OculusAssistantDictationSDK.nativeOnError(interactionId, errorType, errorMessage);
        }
        else {
            listener.owner.handler.post(new ErrorRunnable(listener, errorMessage, interactionId, errorType));
        }
        // Any error ends the session, so later messages with this id are dropped.
        OculusAssistantDictationSDK.resetSession(this.sdk);
    }
}

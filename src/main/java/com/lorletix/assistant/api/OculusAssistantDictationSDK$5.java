package com.lorletix.assistant.api;

import common.DictationListener;
import common.MicVolumeRunnable;

import android.os.Bundle;

public final class OculusAssistantDictationSDK$5 extends IOculusAssistantSubscriber$Stub {
    /**
     * Last forwarded level. It is kept across sessions because resetSession does not clear it.
     */
    public int lastMicVolume;
    public final OculusAssistantDictationSDK sdk;

    public OculusAssistantDictationSDK$5(final OculusAssistantDictationSDK sdk) {
        this.lastMicVolume = 0;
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
        // A missing key defaults to the last level and counts as no change. For example, levels 0,
        // 4, 4, 7 forward only 4 and 7.
        final int volume = data.getInt("micVolume", this.lastMicVolume);
        if (volume != this.lastMicVolume) {
            if (useNative) {
                OculusAssistantDictationSDK.nativeOnMicAudioLevel(interactionId, volume);
            }
            else {
                listener.owner.handler.post(new MicVolumeRunnable(listener, interactionId, volume));
            }
            this.lastMicVolume = volume;
        }
    }
}

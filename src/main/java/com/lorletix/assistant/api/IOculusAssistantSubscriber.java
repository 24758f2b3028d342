package com.lorletix.assistant.api;

import android.os.Bundle;
import android.os.IInterface;

public interface IOculusAssistantSubscriber extends IInterface {
    /**
     * Receives one assistant message. The stub passes null when the parcel carries no Bundle.
     */
    public void onMessage(Bundle bundle);
}

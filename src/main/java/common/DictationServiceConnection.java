/*
 * Connects the dictation client's bind to its ServiceGate: when the service connects, the work
 * queued in sdk.serviceGate is released.
 */
package common;

import android.content.ComponentName;
import android.os.IBinder;

import com.lorletix.assistant.api.OculusAssistantDictationSDK;

/**
 * The dictation client's connection: once the service is bound, the deferred work runs.
 */
public final class DictationServiceConnection extends AssistantConnection {
    public final OculusAssistantDictationSDK sdk;

    public DictationServiceConnection(OculusAssistantDictationSDK sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        super.onServiceConnected(name, service);
        // Opened only after the superclass has handled the bind, so queued work such as
        // subscribing runs after that handling is complete.
        sdk.serviceGate.open();
    }
}

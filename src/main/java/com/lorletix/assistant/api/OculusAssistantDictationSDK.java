package com.lorletix.assistant.api;

import common.DictationListener;
import common.DictationMessage;
import common.DictationState;
import common.AssistantConnection;
import common.DictationServiceConnection;
import app.media.IntentUtils;
import common.ServiceGate;
import common.TimeoutTask;

import android.content.Context;
import android.content.Intent;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Dictation client that binds to the assistant service. It routes service messages either to
 * native callbacks (when useNative is set) or to listener. interactionId holds the current
 * session, and the subscribers drop messages carrying any other id.
 */
public class OculusAssistantDictationSDK {

    public final Context context;
    public DictationListener listener;
    public boolean useNative;
    public String interactionId;
    public DictationState state;
    public Timer timer;
    public TimerTask timeoutTask;
    public final ServiceGate serviceGate = new ServiceGate();
    public final AtomicBoolean bindRequested = new AtomicBoolean();
    public final AssistantConnection serviceConnection = new DictationServiceConnection(this);
    public final DictationMessage partialResponseMessage;
    public final DictationMessage finalResponseMessage;
    public final DictationMessage stateMessage;
    public final DictationMessage micVolumeMessage;
    public final DictationMessage errorMessage;

    public OculusAssistantDictationSDK(Context context) {

        this.interactionId = "";
        this.state = new DictationState();
        this.useNative = false;

        // Each subscriber is paired with the message name it handles. resetSession unsubscribes
        // all five.
        this.partialResponseMessage = new DictationMessage(new OculusAssistantDictationSDK$2(this), "DictationPartialResponseMessage");

        this.finalResponseMessage = new DictationMessage(new OculusAssistantDictationSDK$3(this), "DictationFinalResponseMessage");

        this.stateMessage = new DictationMessage(new OculusAssistantDictationSDK$4(this), "DictationStateMessage");

        this.micVolumeMessage = new DictationMessage(new OculusAssistantDictationSDK$5(this), "DictationMicVolumeMessage");

        this.errorMessage = new DictationMessage(new OculusAssistantDictationSDK$6(this), "DictationErrorMessage");

        this.context = context;
    }

    public native static void nativeOnClientError(String interactionId, String errorMessage);
    public native static void nativeOnError(String interactionId, String errorType, String errorMessage);
    public native static void nativeOnFinalTranscription(String interactionId, String response);
    public native static void nativeOnMicAudioLevel(String interactionId, int level);
    public native static void nativeOnPartialTranscription(String interactionId, String response);
    public native static void nativeOnStart(String interactionId);
    public native static void nativeOnStopped(String interactionId);

    /**
     * Ends the session: cancels any pending timeout, unsubscribes every message, and clears
     * listener, useNative and interactionId. The Timer itself is kept for reuse.
     */
    public static void resetSession(OculusAssistantDictationSDK sdk) {
        if (sdk.timeoutTask != null) {
            sdk.timeoutTask.cancel();
            sdk.timeoutTask = null;
        }
        sdk.serviceConnection.unsubscribe(sdk.partialResponseMessage);
        sdk.serviceConnection.unsubscribe(sdk.finalResponseMessage);
        sdk.serviceConnection.unsubscribe(sdk.stateMessage);
        sdk.serviceConnection.unsubscribe(sdk.micVolumeMessage);
        sdk.serviceConnection.unsubscribe(sdk.errorMessage);
        sdk.listener = null;
        sdk.useNative = false;
        sdk.interactionId = "";
    }

    /**
     * Arms an 8000 ms (8 s) timeout and replaces any pending one, so at most one TimeoutTask is
     * scheduled. The Timer is created on first use.
     */
    public static void scheduleTimeout(OculusAssistantDictationSDK sdk) {
        if (sdk.timer == null) {
            sdk.timer = new Timer();
        }
        if (sdk.timeoutTask != null) {
            sdk.timeoutTask.cancel();
        }
        sdk.timeoutTask = new TimeoutTask(sdk);
        sdk.timer.schedule(sdk.timeoutTask, 8000);
    }

    public static void runWhenBound(OculusAssistantDictationSDK sdk, Runnable runnable) {

        if (!sdk.serviceGate.bound.get()) {
            // getAndSet lets only the first caller bind, even under concurrent calls; later
            // callers just queue.
            if (!sdk.bindRequested.getAndSet(true)) {
                Intent intent = new Intent();
                IntentUtils.setComponent(intent, "com.lorletix.assistant", "com.lorletix.assistant.service.AssistantService");
                intent.setAction("com.lorletix.assistant.ENTRY_SERVICE");
                sdk.context.bindService(intent, sdk.serviceConnection, Context.BIND_AUTO_CREATE);
            }
            // While unbound, the runnable is queued in serviceGate instead of running now.
            sdk.serviceGate.defer(runnable);

        } else {
            runnable.run();
        }
    }
}

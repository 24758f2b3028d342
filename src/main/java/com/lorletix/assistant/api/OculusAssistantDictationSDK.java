/*
 * Connects a client to an assistant service for voice dictation and relays the service's messages.
 * runWhenBound binds the service on first use and holds work in serviceGate until it is bound.
 * Five subscriber stubs, each paired with a message name, receive the service's Bundles. They
 * forward them either to static native methods, when useNative is set, or to the listener through
 * its owner's handler. StateSubscriber opens a session on LISTENING by adopting its interactionId
 * and starting an 8-second timeout, and the other subscribers drop messages for any other id. A
 * stop state or an error ends the session through resetSession.
 */
package com.lorletix.assistant.api;

import common.DictationListener;
import common.DictationMessage;
import common.DictationState;
import common.AssistantConnection;
import common.DictationServiceConnection;
import app.media.IntentUtils;
import common.ServiceGate;
import common.TimeoutTask;
import common.ErrorRunnable;
import common.FinalTranscriptionRunnable;
import common.ListeningRunnable;
import common.MicVolumeRunnable;
import common.PartialTranscriptionRunnable;
import common.StoppedRunnable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class OculusAssistantDictationSDK {

    public final Context context;
    /**
     * Java receiver of events; when it is null and useNative is false, every subscriber drops
     * incoming messages.
     */
    public DictationListener listener;
    /**
     * When true, events go to the static native callbacks and the listener is not used.
     */
    public boolean useNative;
    /**
     * Id of the current dictation session, set by a LISTENING state and reset to empty. Stop
     * states and the partial, final, mic volume and error subscribers act only on a matching id.
     */
    public String interactionId;
    public DictationState state;
    /**
     * Created by the first scheduleTimeout and reused for later timeouts.
     */
    public Timer timer;
    /**
     * The pending timeout, if any; transcriptions and scheduleTimeout cancel it, and resetSession
     * also clears the field.
     */
    public TimerTask timeoutTask;
    /**
     * Its bound flag decides whether runWhenBound runs work now or defers it.
     */
    public final ServiceGate serviceGate = new ServiceGate();
    /**
     * Turned true by the first runWhenBound call that finds the service unbound; only that call
     * issues bindService.
     */
    public final AtomicBoolean bindRequested = new AtomicBoolean();
    /**
     * Passed to bindService and used to unsubscribe the five messages.
     */
    public final AssistantConnection serviceConnection = new DictationServiceConnection(this);
    /**
     * Each message below pairs one subscriber stub with the service message name it handles.
     */
    public final DictationMessage partialResponseMessage;
    public final DictationMessage finalResponseMessage;
    public final DictationMessage stateMessage;
    public final DictationMessage micVolumeMessage;
    public final DictationMessage errorMessage;

    public OculusAssistantDictationSDK(Context context) {

        // Starts empty rather than null, so the equals checks in the subscribers have a receiver
        // before any session.
        this.interactionId = "";
        this.state = new DictationState();
        this.useNative = false;

        this.partialResponseMessage = new DictationMessage(new PartialResponseSubscriber(this), "DictationPartialResponseMessage");

        this.finalResponseMessage = new DictationMessage(new FinalResponseSubscriber(this), "DictationFinalResponseMessage");

        this.stateMessage = new DictationMessage(new StateSubscriber(this), "DictationStateMessage");

        this.micVolumeMessage = new DictationMessage(new MicVolumeSubscriber(this), "DictationMicVolumeMessage");

        this.errorMessage = new DictationMessage(new ErrorSubscriber(this), "DictationErrorMessage");

        this.context = context;
    }

    /**
     * Native counterparts of the listener events, used when useNative is true; each takes the
     * session id first.
     */
    public native static void nativeOnClientError(String interactionId, String errorMessage);
    public native static void nativeOnError(String interactionId, String errorType, String errorMessage);
    public native static void nativeOnFinalTranscription(String interactionId, String response);
    public native static void nativeOnMicAudioLevel(String interactionId, int level);
    public native static void nativeOnPartialTranscription(String interactionId, String response);
    public native static void nativeOnStart(String interactionId);
    public native static void nativeOnStopped(String interactionId);

    /**
     * Ends a session: cancels and drops the pending timeout, unsubscribes all five messages and
     * clears listener, useNative and interactionId. After this, each subscriber's first guard
     * rejects every message until a new listener or native mode is set.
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
     * Starts the timeout for a session. A cancelled TimerTask cannot be scheduled again, so a
     * fresh TimeoutTask replaces any earlier one. The earlier one is cancelled first, so only one
     * is ever pending, and the new one fires once, 8000 ms later.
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

    /**
     * Runs the task at once on the caller's thread if the service is bound. Otherwise it requests
     * a bind and hands the task to serviceGate to wait.
     */
    public static void runWhenBound(OculusAssistantDictationSDK sdk, Runnable runnable) {

        if (!sdk.serviceGate.bound.get()) {
            // getAndSet lets only the first caller bind, even under concurrent calls; later
            // callers just queue.
            if (!sdk.bindRequested.getAndSet(true)) {
                Intent intent = new Intent();
                IntentUtils.setComponent(intent, "com.lorletix.assistant", "com.lorletix.assistant.service.AssistantService");
                intent.setAction("com.lorletix.assistant.ENTRY_SERVICE");
                // BIND_AUTO_CREATE creates the service if it is not already running.
                sdk.context.bindService(intent, sdk.serviceConnection, Context.BIND_AUTO_CREATE);
            }
            sdk.serviceGate.defer(runnable);

        } else {
            runnable.run();
        }
    }

    /**
     * Forwards partial transcription text for the current session.
     */
    public static final class PartialResponseSubscriber extends IOculusAssistantSubscriber.Stub {
        public final OculusAssistantDictationSDK sdk;

        public PartialResponseSubscriber(final OculusAssistantDictationSDK sdk) {
            this.sdk = sdk;
        }

        @Override
        public final void onMessage(final Bundle data) {
            // Read once, so a reset on the timeout's thread cannot clear them between check and use.
            final DictationListener listener = this.sdk.listener;
            final boolean useNative = this.sdk.useNative;
            // Drops messages that carry no Bundle or have nowhere to be delivered.
            if (data == null || (listener == null && !useNative)) {
                return;
            }
            final String interactionId = data.getString("interactionId", "");
            // A message for any other session is ignored, e.g. one still arriving after a new
            // LISTENING changed the id.
            if (!this.sdk.interactionId.equals(interactionId)) {
                return;
            }
            final String response = data.getString("transcriptionResponse", "");
            if (useNative) {
                OculusAssistantDictationSDK.nativeOnPartialTranscription(interactionId, response);
            }
            else {
                // Posting to the owner's handler runs the listener on that handler's thread
                // instead of the binder thread that delivered the message.
                listener.owner.handler.post(new PartialTranscriptionRunnable(listener, response, interactionId));
            }
            // Any partial transcription cancels the pending timeout. The field keeps the cancelled
            // task, and a later cancel in scheduleTimeout or resetSession handles it without harm.
            final TimerTask task = this.sdk.timeoutTask;
            if (task != null) {
                task.cancel();
            }
        }
    }

    /**
     * Same flow as partial responses, but for the final transcription, and it cancels the timeout
     * the same way.
     */
    public static final class FinalResponseSubscriber extends IOculusAssistantSubscriber.Stub {
        public final OculusAssistantDictationSDK sdk;

        public FinalResponseSubscriber(final OculusAssistantDictationSDK sdk) {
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
            final TimerTask task = this.sdk.timeoutTask;
            if (task != null) {
                task.cancel();
            }
        }
    }

    /**
     * Tracks session state: LISTENING opens a session, and IDLE or INACTIVE closes the current
     * one.
     */
    public static final class StateSubscriber extends IOculusAssistantSubscriber.Stub {
        public final OculusAssistantDictationSDK sdk;

        public StateSubscriber(final OculusAssistantDictationSDK sdk) {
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
            // Upper-casing makes the match case-insensitive, e.g. listening matches LISTENING. A
            // missing state becomes empty and falls to the default, which ignores it.
            final String transcriptionState = data.getString("transcriptionState", "").toUpperCase();
            // LISTENING starts a session; IDLE or INACTIVE ends the current one
            switch (transcriptionState) {
                case "LISTENING": {
                    // LISTENING is not filtered by id. It adopts the incoming id, so later
                    // messages for an older session are dropped.
                    this.sdk.interactionId = interactionId;
                    if (useNative) {
                        OculusAssistantDictationSDK.nativeOnStart(interactionId);
                    }
                    else {
                        listener.owner.handler.post(new ListeningRunnable(listener, interactionId));
                    }
                    // Replaces any timeout still pending from an earlier session.
                    OculusAssistantDictationSDK.scheduleTimeout(this.sdk);
                    return;
                }
                case "IDLE":
                case "INACTIVE": {
                    // A stop for another session leaves the current one running.
                    if (!this.sdk.interactionId.equals(interactionId)) {
                        return;
                    }
                    if (useNative) {
                        OculusAssistantDictationSDK.nativeOnStopped(interactionId);
                    }
                    else {
                        listener.owner.handler.post(new StoppedRunnable(listener, interactionId));
                    }
                    // The reset runs after the stop event is posted. The posted runnable holds the
                    // listener captured above, so clearing the field does not affect it.
                    OculusAssistantDictationSDK.resetSession(this.sdk);
                    return;
                }
                default:
                    return;
            }
        }
    }

    /**
     * Forwards microphone level changes, skipping repeats of the last level sent.
     */
    public static final class MicVolumeSubscriber extends IOculusAssistantSubscriber.Stub {
        /**
         * Last level forwarded, starting at 0. resetSession does not touch it, so it carries
         * across sessions. E.g. readings 0, 5, 5, 3 forward only 5 and 3.
         */
        public int lastMicVolume;
        public final OculusAssistantDictationSDK sdk;

        public MicVolumeSubscriber(final OculusAssistantDictationSDK sdk) {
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
            // A missing micVolume defaults to the last level and so forwards nothing.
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

    /**
     * Forwards service errors and ends the session.
     */
    public static final class ErrorSubscriber extends IOculusAssistantSubscriber.Stub {
        public final OculusAssistantDictationSDK sdk;

        public ErrorSubscriber(final OculusAssistantDictationSDK sdk) {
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
            // Without an errorType, the event reports UNKNOWN.
            final String errorType = data.getString("errorType", "UNKNOWN");
            final String errorMessage = data.getString("errorMessage", "");
            if (useNative) {
                OculusAssistantDictationSDK.nativeOnError(interactionId, errorType, errorMessage);
            }
            else {
                listener.owner.handler.post(new ErrorRunnable(listener, errorMessage, interactionId, errorType));
            }
            // An error closes the session like a stop state, but no stopped event is sent.
            OculusAssistantDictationSDK.resetSession(this.sdk);
        }
    }
}

/*
 * Exercises the dictation SDK against the assistant service obtained from Hosts. Service messages
 * are delivered as Bundles, and the main looper is drained after each one so callbacks run before
 * assertions. subscribe installs a listener that turns each callback into a string in events, then
 * subscribes the five message types once the binding is ready. send builds a message with an
 * interactionId plus one payload value and pushes it through the service. The tests check routing
 * by interaction id, session reset, the listening timeout and the Binder stub's transaction
 * handling.
 */
package com.lorletix.assistant.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import app.media.HandlerOwner;
import com.lorletix.accountscenter.Hosts;
import com.lorletix.assistant.service.AssistantServiceStandIn;
import common.DictationListener;
import common.DictationMessage;
import common.TimeoutTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class OculusAssistantDictationSDKTest {
    /**
     * The message whose transcriptionState starts an interaction (listening, in either case) or
     * ends it (INACTIVE).
     */
    private static final String STATE = "DictationStateMessage";
    private AssistantServiceStandIn service;
    /**
     * Each listener callback appends one line of the form "<callback> <id> <args>", so a whole
     * sequence of callbacks is compared as one list.
     */
    private final List<String> events = new ArrayList<>();
    private Application app;
    private OculusAssistantDictationSDK sdk;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        service = Hosts.assistant(app);
        sdk = new OculusAssistantDictationSDK(app);
    }

    /**
     * The five message objects the SDK owns, in a fixed order. subscribe and the reset test walk
     * the same array.
     */
    private DictationMessage[] messages() {
        return new DictationMessage[] {sdk.stateMessage, sdk.partialResponseMessage, sdk.finalResponseMessage, sdk.micVolumeMessage, sdk.errorMessage};
    }

    /** Hands in a recording listener and subscribes the five messages once bound, as the caller does. */
    private void subscribe() {
        // The listener is given a main-looper handler, and send idles that looper after every
        // message.
        sdk.listener = new DictationListener(new HandlerOwner(new Handler(Looper.getMainLooper()))) {
            public void onStart(String id) { events.add("start " + id); }
            public void onPartialTranscription(String id, String response) { events.add("partial " + id + " " + response); }
            public void onFinalTranscription(String id, String response) { events.add("final " + id + " " + response); }
            public void onStopped(String id) { events.add("stopped " + id); }
            public void onMicAudioLevel(String id, int level) { events.add("level " + id + " " + level); }
            public void onError(String id, String type, String message) { events.add("error " + id + " " + type + " " + message); }
        };
        // Subscribing is deferred until the service is bound. The idle that follows lets the
        // connection arrive and the deferred block run.
        OculusAssistantDictationSDK.runWhenBound(sdk, () -> {
            for (DictationMessage message : messages()) {
                sdk.serviceConnection.subscribe(message);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An Integer value is put as an int and anything else as a string. A null key adds only
     * interactionId, though every call here passes a key.
     */
    private void send(String name, String id, String key, Object value) throws Exception {
        Bundle message = new Bundle();
        message.putString("interactionId", id);
        if (value instanceof Integer) {
            message.putInt(key, (Integer) value);
        } else if (key != null) {
            message.putString(key, (String) value);
        }
        service.send(name, message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void runWhenBoundBindsOnceAndRunsDeferredWorkInOrder() {
        List<Integer> ran = new ArrayList<>();
        OculusAssistantDictationSDK.runWhenBound(sdk, () -> ran.add(1));
        OculusAssistantDictationSDK.runWhenBound(sdk, () -> ran.add(2));
        // Two calls made before binding share one bind, so only one connection is recorded.
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        // Nothing runs until the looper delivers the connection.
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1, 2), ran);
        // Once bound, the work runs at once, without idling.
        OculusAssistantDictationSDK.runWhenBound(sdk, () -> ran.add(3));
        assertEquals(List.of(1, 2, 3), ran);
    }

    @Test
    public void routesCurrentInteractionToListener() throws Exception {
        subscribe();
        // Lower-case listening starts the interaction just as upper-case LISTENING does in the
        // next test. It also arms the timeout task.
        send(STATE, "a", "transcriptionState", "listening");
        assertEquals("a", sdk.interactionId);
        assertNotNull(sdk.timeoutTask);
        send("DictationPartialResponseMessage", "a", "transcriptionResponse", "he");
        // Id b is not the current interaction, so this partial never reaches the listener.
        send("DictationPartialResponseMessage", "b", "transcriptionResponse", "dropped");
        // The levels 0, 4, 4, 7 yield only "level a 4" and "level a 7": the 0 and the repeated 4
        // are dropped.
        for (int level : new int[] {0, 4, 4, 7}) {
            send("DictationMicVolumeMessage", "a", "micVolume", level);
        }
        send("DictationFinalResponseMessage", "a", "transcriptionResponse", "hello");
        // IDLE for the non-current id b is ignored. INACTIVE for a calls onStopped, clears
        // interactionId to an empty string and drops the listener.
        send(STATE, "b", "transcriptionState", "IDLE");
        send(STATE, "a", "transcriptionState", "INACTIVE");
        assertEquals(List.of("start a", "partial a he", "level a 4", "level a 7", "final a hello", "stopped a"), events);
        assertEquals("", sdk.interactionId);
        assertNull(sdk.listener);
    }

    @Test
    public void errorWithoutTypeIsUnknownAndEndsSession() throws Exception {
        subscribe();
        send(STATE, "a", "transcriptionState", "LISTENING");
        // Only errorMessage is set, so the reported type is UNKNOWN. The error also ends the
        // session: interactionId becomes empty and timeoutTask becomes null.
        send("DictationErrorMessage", "a", "errorMessage", "boom");
        assertEquals(List.of("start a", "error a UNKNOWN boom"), events);
        assertEquals("", sdk.interactionId);
        assertNull(sdk.timeoutTask);
    }

    @Test
    public void resetUnsubscribesAllFiveAndClearsSession() {
        subscribe();
        // Sets state that resetSession must undo: useNative goes back to false and the id to
        // empty.
        sdk.useNative = true;
        sdk.interactionId = "a";
        OculusAssistantDictationSDK.resetSession(sdk);
        for (DictationMessage message : messages()) {
            // The message name is the failure text, so a message left subscribed is named in the
            // failure.
            assertTrue(message.name, service.subscribers.get(message.name).isEmpty());
        }
        assertNull(sdk.listener);
        assertFalse(sdk.useNative);
        assertEquals("", sdk.interactionId);
    }

    @Test
    public void timeoutFiresEightSecondsAfterListeningAndPartialCancelsIt() throws Exception {
        subscribe();
        // Reading the clock before send bounds the delay: scheduled time minus before must lie in
        // [8000, 9000) ms. For example, a task scheduled at before+8003 passes.
        long before = System.currentTimeMillis();
        send(STATE, "a", "transcriptionState", "LISTENING");
        TimerTask timeout = sdk.timeoutTask;
        long delay = timeout.scheduledExecutionTime() - before;
        assertTrue(String.valueOf(delay), delay >= 8000 && delay < 9000);
        // Runs the task directly instead of waiting eight seconds. The idle then delivers its
        // TIMEOUT error with TimeoutTask.MESSAGE and ends the session.
        timeout.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start a", "error a TIMEOUT " + TimeoutTask.MESSAGE), events);
        assertEquals("", sdk.interactionId);

        // A second subscribe installs a new listener for a new interaction, b.
        subscribe();
        send(STATE, "b", "transcriptionState", "LISTENING");
        send("DictationPartialResponseMessage", "b", "transcriptionResponse", "x");
        // TimerTask.cancel returns false when the task was already cancelled. The task was
        // scheduled eight seconds out and has not run, so false proves the partial response
        // cancelled it.
        assertFalse(sdk.timeoutTask.cancel());
    }

    @Test
    public void subscriberStubReadsItsTransactions() throws Exception {
        List<Bundle> received = new ArrayList<>();
        IOculusAssistantSubscriber.Stub stub = new IOculusAssistantSubscriber.Stub() {
            public void onMessage(Bundle bundle) { received.add(bundle); }
        };
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // Codes 1 and 1 deliver onMessage, first with a Bundle and then with a null marker. Codes
        // 2 and 3 carry a second string, return true and add nothing to received.
        int[] codes = {1, 1, 2, 3};
        for (int i = 0; i < codes.length; i++) {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.lorletix.assistant.api.IOculusAssistantSubscriber");
            data.writeString("first");
            if (i == 0) {
                // writeTypedObject writes a non-zero marker and then the Bundle. The writeInt(0)
                // in the next case is the null marker, which is read back as a null Bundle.
                data.writeTypedObject(bundle, 0);
            } else if (i == 1) {
                data.writeInt(0);
            } else {
                data.writeString("second");
            }
            assertTrue(stub.transact(codes[i], data, Parcel.obtain(), 0));
        }
        assertEquals(2, received.size());
        assertEquals("v", received.get(0).getString("k"));
        assertNull(received.get(1));
        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION replies with the descriptor string, the standard Binder handshake.
        stub.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0);
        assertEquals("com.lorletix.assistant.api.IOculusAssistantSubscriber", reply.readString());
    }
}

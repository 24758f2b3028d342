/*
 * Drives ConsentServiceConnection against a consent host that is registered in the Robolectric
 * application. A helper binds the connection's connectionTask with an explicit intent and then
 * idles the main looper, so the work posted on connect runs. After that the connection holds the
 * proxy and the session token that queryConsentFlow and releaseSession need. Consent changes are
 * delivered by sending raw binder transactions to the change-listener binder, the way a remote
 * service would call it. The host records the queries it receives, and its choices map sets each
 * answer.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.meta.rl.consent.api.aidl.ConsentDataUpdate;
import com.meta.rl.consent.api.aidl.ConsentServiceHost$Stub$Proxy;
import com.meta.rl.consent.api.impl.ConsentService$registerForConsentChanges$1;
import com.lorletix.accountscenter.Hosts;
import com.meta.rl.trust.service.consent.ConsentServiceStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ConsentServiceConnectionTest {
    private Application app;
    /**
     * The host keeps the queries it received and a choices map that fixes its answer for each flow
     * name.
     */
    private ConsentServiceStandIn host;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The host is registered before every test, so the bindService call in bind has a service
        // to reach and can return true.
        host = Hosts.consent(app);
    }

    /** Binds the connection to the consent service as OAuthCallback does, and runs what that posts. */
    private void bind(ConsentServiceConnection connection) {
        Intent intent = new Intent().setClassName("com.meta.rl.trust.service", "com.meta.rl.trust.service.consent.ConsentService")
                .setAction("com.meta.rl.trust.service.consent.BIND");
        assertTrue(app.bindService(intent, connection.connectionTask, Context.BIND_AUTO_CREATE));
        // The assertions after bind rely on this idle: until the posted work runs, the listeners
        // are not told CONNECTED and the queued calls do not run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Turns a list into a Callback that appends each value and returns NoResult.INSTANCE. The
     * wildcard lets both a List<Object> and a typed result list collect values.
     */
    private static <T> Callback<T, NoResult> recorder(List<? super T> heard) {
        return value -> {
            heard.add(value);
            return NoResult.INSTANCE;
        };
    }

    @Test
    public void callsNeedAProxyAndASession() {
        ConsentServiceConnection connection = new ConsentServiceConnection(app);
        // The checks run in order: with no proxy, the call fails with "Service not connected".
        // With a proxy over a bare Binder but no session, it fails with "Service not initialized".
        // The session is therefore checked before anything is sent to the proxy.
        assertEquals("Service not connected", assertThrows(RemoteException.class, connection::releaseSession).getMessage());
        connection.service = new ConsentServiceHost$Stub$Proxy(new Binder());
        assertEquals("Service not initialized", assertThrows(RemoteException.class, connection::releaseSession).getMessage());
    }

    @Test
    public void bindingConnectsNotifiesEachListenerOnceAndRunsQueuedCalls() {
        ConsentServiceConnection connection = new ConsentServiceConnection(app);
        List<ConsentState> first = new ArrayList<>();
        List<ConsentState> second = new ArrayList<>();
        connection.stateListeners = List.of(recorder(first), recorder(second));
        List<Object> ran = new ArrayList<>();
        // The queued call records the state and token at the moment it runs. This shows that
        // queued calls run only after the state is CONNECTED and the first session token is set.
        connection.pendingCalls = List.of(() -> ran.add(connection.stateProperty$delegate.getValue() + " " + connection.sessionToken));
        // CONNECTING is set twice, but each listener hears it once, so a repeat of the current
        // state is not announced again.
        ConsentServiceConnection.setState(ConsentState.CONNECTING, connection);
        ConsentServiceConnection.setState(ConsentState.CONNECTING, connection);
        bind(connection);
        // Every listener hears exactly CONNECTING and then CONNECTED, in that order.
        assertEquals(List.of(ConsentState.CONNECTING, ConsentState.CONNECTED), first);
        assertEquals(first, second);
        assertEquals(List.of("CONNECTED session-1"), ran);
        // The queue is emptied once it has run, so the same calls cannot run again.
        assertTrue(connection.pendingCalls.isEmpty());
    }

    @Test
    public void queryConsentFlowReachesTheHostAndItsAnswerTheCallback() {
        ConsentServiceConnection connection = new ConsentServiceConnection(app);
        bind(connection);
        // A name missing from choices is approved, false is denied and null is cancelled. The
        // results arrive in call order once the looper is idled.
        host.choices.put("declined", false);
        host.choices.put("closed", null);
        List<ConsentFlowResult> results = new ArrayList<>();
        connection.queryConsentFlow(app, new ConsentFlowRequest("gdp", Map.of("source", "7")), recorder(results));
        connection.queryConsentFlow(app, new ConsentFlowRequest("declined", null), recorder(results));
        connection.queryConsentFlow(app, new ConsentFlowRequest("closed", null), recorder(results));
        shadowOf(Looper.getMainLooper()).idle();
        // The request's map reaches the host as a Bundle of extras, and a null map arrives as null
        // extras rather than an empty Bundle.
        assertEquals("7", host.queries.get(0).extras.getString("source"));
        assertNull(host.queries.get(1).extras);
        assertEquals(ConsentStatus.APPROVED, ((ConsentResponse) results.get(0)).status);
        assertEquals(ConsentStatus.DENIED, ((ConsentResponse) results.get(1)).status);
        assertSame(ConsentCancelled.INSTANCE, results.get(2));
        // After the release (transaction 4) the host no longer knows the session.
        connection.releaseSession();
        // The failure is thrown from queryConsentFlow itself, with no looper idle needed, because
        // the host no longer accepts the released session.
        assertThrows(IllegalStateException.class, () -> connection.queryConsentFlow(app, new ConsentFlowRequest("gdp", null), recorder(results)));
    }

    @Test
    public void consentChangeReachesTheListenerAndAFailingListenerRenewsTheSession() throws Exception {
        ConsentServiceConnection connection = new ConsentServiceConnection(app);
        bind(connection);
        List<Object> heard = new ArrayList<>();
        // Wraps the consumer in the registerForConsentChanges binder, so the delivered update
        // arrives as a ConsentDataUpdateHolder.
        send(new ConsentService$registerForConsentChanges$1(connection, heard::add));
        assertTrue(heard.get(0) instanceof ConsentDataUpdateHolder);
        // A listener that throws has its exception logged at ERROR under the tag "ConsentService",
        // and the connection gets a new session token. The exception is not written back to the
        // caller, so send still sees a normal reply.
        send(new ConsentService$registerForConsentChanges$1(connection, update -> {
            throw new IllegalStateException("listener failed");
        }));
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("ConsentService").get(0).type);
        assertNotEquals("session-1", connection.sessionToken);
    }

    /** Sends a consent change to the listener binder; its reply must be normal. */
    private static void send(Binder listener) throws RemoteException {
        // The parcel holds the listener's interface token followed by the update as a typed
        // object. Transaction code 1 must be handled by the stub for transact to return true, and
        // readException rethrows any exception the stub wrote into the reply.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.meta.rl.consent.api.aidl.ConsentDataChangeListener");
        data.writeTypedObject(new ConsentDataUpdate(), 0);
        assertTrue(listener.transact(1, data, reply, 0));
        reply.readException();
    }
}

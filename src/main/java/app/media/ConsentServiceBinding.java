/*
 * The Android ServiceConnection for the consent host, driving the owning
 * ConsentServiceConnection's proxy, state and call queue.
 */
package app.media;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.meta.rl.consent.api.aidl.ConsentServiceHost$Stub$Proxy;

import java.util.List;

/**
 * The connection's binding to the consent host. Once bound it takes the host's proxy, opens the
 * session, becomes CONNECTED and runs the calls queued meanwhile (once each); when the host goes
 * it drops the proxy and becomes DISCONNECTED, so that the next call binds again.
 */
public final class ConsentServiceBinding implements ServiceConnection {
    private final ConsentServiceConnection connection;

    /**
     * kind is 1, the connection's only binding.
     */
    public ConsentServiceBinding(ConsentServiceConnection connection, int kind) {
        this.connection = connection;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The proxy is set before sendInit and before the state becomes CONNECTED, so the session
        // call and every queued call find it.
        connection.service = new ConsentServiceHost$Stub$Proxy(service);
        connection.sendInit();
        ConsentServiceConnection.setState(ConsentState.CONNECTED, connection);
        // The queue is swapped for the shared empty list before any call runs, so no call from
        // this batch can run a second time and anything queued during the loop does not land on
        // the list being iterated.
        List<Runnable> queued = connection.pendingCalls;
        connection.pendingCalls = EmptyItems.INSTANCE;
        for (Runnable call : queued) {
            call.run();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The queue is left as it is; only the proxy and the state change, and the connection is
        // not rebound here.
        connection.service = null;
        ConsentServiceConnection.setState(ConsentState.DISCONNECTED, connection);
    }
}

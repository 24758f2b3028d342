/*
 * Keeps the binder it gets on connection and sends subscribe or unsubscribe transactions to it.
 * Both go through send, which builds the request parcel, calls ReactUtils.transactRemote and
 * checks the reply for an error from the service.
 */
package common;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import app.media.ReactUtils;

/**
 * The connection to the assistant service. A subscription is transaction SUBSCRIBE, its end
 * UNSUBSCRIBE: each carries the interface token DESCRIPTOR, the message name and the subscriber's
 * binder, to which the service then sends that message.
 */
public abstract class AssistantConnection implements ServiceConnection {
    public static final String DESCRIPTOR = "com.lorletix.assistant.IAssistantService";
    public static final int SUBSCRIBE = 1;
    public static final int UNSUBSCRIBE = 2;
    /**
     * volatile, so the binder that onServiceConnected stores on the main thread is seen by calls
     * made on other threads; it is null until the service connects.
     */
    public volatile IBinder service;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.service = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    public void subscribe(DictationMessage message) {
        send(SUBSCRIBE, message);
    }

    public void unsubscribe(DictationMessage message) {
        send(UNSUBSCRIBE, message);
    }

    private void send(int code, DictationMessage message) {
        // Both parcels come from the pool and are recycled in finally, the reply first, whatever
        // the outcome.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token must come first, because the service side checks it before it reads the
            // name and the binder.
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(message.name);
            data.writeStrongBinder(message.subscriber.asBinder());
            ReactUtils.transactRemote(service, data, reply, code);
            // readException rethrows, as an unchecked exception, an error that the service
            // reported; only RemoteException is caught below, so these reach the caller.
            reply.readException();
        } catch (RemoteException e) {
            // A failed call is logged and dropped, so subscribe and unsubscribe return normally
            // and the caller is not told.
            Log.w("AssistantConnection", "Transaction " + code + " for " + message.name + " failed", e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}

// Stand-in for the headset's assistant service (a host program, not part of this app): it keeps
// the subscribers that clients subscribe to each message name and sends them those messages.
package com.lorletix.assistant.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import common.AssistantConnection;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AssistantServiceStandIn extends Binder {
    public final Map<String, List<IBinder>> subscribers = new ConcurrentHashMap<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != AssistantConnection.SUBSCRIBE && code != AssistantConnection.UNSUBSCRIBE) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(AssistantConnection.DESCRIPTOR);
        List<IBinder> list = subscribers.computeIfAbsent(data.readString(), name -> new CopyOnWriteArrayList<>());
        IBinder subscriber = data.readStrongBinder();
        if (code == AssistantConnection.SUBSCRIBE) {
            list.add(subscriber);
        } else {
            list.remove(subscriber);
        }
        reply.writeNoException();
        return true;
    }

    /**
     * Sends the message to each subscriber of name, as the service does.
     */
    public void send(String name, Bundle message) throws RemoteException {
        for (IBinder subscriber : subscribers.getOrDefault(name, List.of())) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.lorletix.assistant.api.IOculusAssistantSubscriber");
                data.writeString(name);
                data.writeTypedObject(message, 0);
                subscriber.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}

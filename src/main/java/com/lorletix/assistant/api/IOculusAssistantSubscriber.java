/*
 * Binder interface through which the assistant service delivers Bundle messages to a subscriber.
 * Stub attaches its descriptor, enforces it on each user call and dispatches. Code 1 reads a
 * string it discards, then an optional Bundle, and calls onMessage. Codes 2 and 3 read and discard
 * two strings and do nothing else. A descriptor query returns the descriptor, and all other codes
 * go to Binder.
 */
package com.lorletix.assistant.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOculusAssistantSubscriber extends IInterface {
    public void onMessage(Bundle bundle);

    public static abstract class Stub extends Binder implements IOculusAssistantSubscriber {

        public Stub() {
            attachInterface(this, "com.lorletix.assistant.api.IOculusAssistantSubscriber");
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.lorletix.assistant.api.IOculusAssistantSubscriber";
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
                if (code == 1) {
                    data.readString();
                    // A nonzero int marks a Bundle that follows; zero passes null to onMessage, so
                    // implementations must accept a null Bundle.
                    onMessage(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;

                } else if (code == 2 || code == 3) {

                    data.readString();
                    data.readString();
                    reply.writeNoException();
                    return true;
                }

            } else if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}

/*
 * Binder listener for consent data changes. On transaction code 1 it reads a ConsentDataUpdate,
 * checks it, wraps it in a ConsentDataUpdateHolder and passes it to the ConsentListener. If the
 * listener throws, the failure is logged and the stored connection's sendInit is called, and the
 * transaction still returns success to the sender. Descriptor queries are answered, and other
 * codes go to Binder.
 */
package com.meta.rl.consent.api.impl;

import app.media.Checks;
import app.media.ConsentDataUpdateHolder;
import common.ConsentListener;
import app.media.ConsentServiceConnection;
import app.media.Logger;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.meta.rl.consent.api.aidl.ConsentDataChangeListener;
import com.meta.rl.consent.api.aidl.ConsentDataUpdate;

/**
 * Implementation of a Binder for {@link ConsentDataChangeListener} AIDL.
 */
public final class ConsentService$registerForConsentChanges$1 extends Binder implements ConsentDataChangeListener {
    public ConsentListener callback;
    /**
     * Connection used only when the listener throws; the two-argument constructor sets it together
     * with the callback.
     */
    public ConsentServiceConnection registration;

    public ConsentService$registerForConsentChanges$1() {
        this.attachInterface(this, "com.meta.rl.consent.api.aidl.ConsentDataChangeListener");
    }

    public ConsentService$registerForConsentChanges$1(ConsentServiceConnection registration, ConsentListener callback) {
        this();
        this.callback = callback;
        this.registration = registration;

    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = "com.meta.rl.consent.api.aidl.ConsentDataChangeListener";
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor);
            if (code == 1) {

                ConsentDataUpdate update = data.readTypedObject(ConsentDataUpdate.CREATOR);
                Checks.checkParameter(update, 0);
                // Any Exception from the listener is caught here rather than propagating out of
                // onTransact, so the remote side never sees it.
                try {
                    this.callback.onResult(new ConsentDataUpdateHolder(update));
                } catch (Exception e) {
                    Logger.error("ConsentService", "Error calling onConsentDataChanged on listener. Unregistering from consent changes", e);
                    registration.sendInit();
                }
                // Reached on both paths, so the reply always reports no exception.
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

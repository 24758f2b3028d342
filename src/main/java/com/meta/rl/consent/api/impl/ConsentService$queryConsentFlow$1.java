/*
 * Binder callback for a consent-flow query. On transaction code 1 it reads a
 * ConsentFlowQueryResult and checks it. It then hands the result's pending intent, extras, key and
 * enabled flag to the ConsentListener as a PendingIntentData. Descriptor queries are answered, and
 * other codes go to Binder.
 */
package com.meta.rl.consent.api.impl;

import app.media.Checks;
import common.ConsentListener;
import app.media.PendingIntentData;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.meta.rl.consent.api.aidl.ConsentFlowQueryCallback;
import com.meta.rl.consent.api.aidl.ConsentFlowQueryResult;

/**
 * Implementation of a Binder for {@link ConsentFlowQueryCallback} AIDL.
 */
public final class ConsentService$queryConsentFlow$1 extends Binder implements ConsentFlowQueryCallback {
    /**
     * Listener that receives each result; only the one-argument constructor sets it.
     */
    public ConsentListener callback;

    public ConsentService$queryConsentFlow$1() {
        // Attaching the descriptor lets a same-process caller get this object back from
        // queryLocalInterface instead of a proxy.
        this.attachInterface(this, "com.meta.rl.consent.api.aidl.ConsentFlowQueryCallback");
    }

    public ConsentService$queryConsentFlow$1(ConsentListener callback) {
        this();
        this.callback = callback;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = "com.meta.rl.consent.api.aidl.ConsentFlowQueryCallback";
        // Call codes are user calls and must carry this descriptor. Any other code goes to the base class.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor);
            if (code == 1) {

                // readTypedObject yields null when the sender marked the object absent, so the
                // result is checked before its fields are read.
                ConsentFlowQueryResult result = data.readTypedObject(ConsentFlowQueryResult.CREATOR);
                Checks.checkParameter(result, 0);
                this.callback.onResult(new PendingIntentData(result.pendingIntent, result.extras, result.key, result.enabled));

                // Replies with success once the listener returns.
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

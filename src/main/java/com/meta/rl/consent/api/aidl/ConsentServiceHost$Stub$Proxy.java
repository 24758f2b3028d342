/*
 * Holds the consent host's remote IBinder, fixed when the object is made, so that transactions can
 * be sent to it.
 */
package com.meta.rl.consent.api.aidl;

import android.os.IBinder;

/**
 * The client side of the consent host's binder: ConsentServiceConnection sends its transactions to
 * remote.
 */
public final class ConsentServiceHost$Stub$Proxy {
    public final IBinder remote;

    public ConsentServiceHost$Stub$Proxy(IBinder remote) {
        this.remote = remote;
    }
}

/*
 * Keeps the context that a subclass registers itself with, so release can unregister the same
 * receiver from that context.
 */
package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives one kind of message from the shell while started.
 */
public abstract class IpcManagerBase extends BroadcastReceiver {
    public final Context context;

    public IpcManagerBase(Context context) {
        this.context = context;
    }

    /**
     * Should follow a registration on this context, since Android throws IllegalArgumentException
     * for a receiver that is not registered.
     */
    public void release() {
        this.context.unregisterReceiver(this);
    }
}

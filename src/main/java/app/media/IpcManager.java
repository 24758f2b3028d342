/*
 * Runs a stored callback each time the shell's modal-closed broadcast arrives. Call start to
 * register with the base class's context, and release on the base to stop. A broadcast that comes
 * while no callback is set does nothing.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Hears the shell's message that the modal holding the activity was closed.
 */
public final class IpcManager extends IpcManagerBase {
    public static final String MODAL_CLOSED = "com.lorletix.vrshell.privateipc.action.MODAL_CLOSED";
    public Runnable callback;

    public IpcManager(Context context) {
        super(context);
    }

    public void start() {
        this.context.registerReceiver(this, new IntentFilter(MODAL_CLOSED), Context.RECEIVER_EXPORTED);
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The field is read at delivery time, so a callback set after start still runs on the next
        // broadcast.
        if (this.callback != null) {
            this.callback.run();
        }
    }
}

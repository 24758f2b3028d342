/*
 * Wraps Context.registerReceiver so that callers pass the export choice as a boolean instead of
 * the receiver flags.
 */
package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

public final class ReceiverRegistrar {
    /**
     * Registers the receiver for broadcasts from senders holding the permission, run on the
     * handler's thread; exported lets other apps send them.
     */
    public static void register(BroadcastReceiver receiver, Context context, IntentFilter filter, Handler handler, String permission, boolean exported) {
        // Exactly one of RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED is always passed, never both
        // and never neither.
        context.registerReceiver(receiver, filter, permission, handler, exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
    }
}

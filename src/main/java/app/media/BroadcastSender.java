/*
 * Sends an intent as a broadcast after setting its action, which overwrites any action the intent
 * already had.
 */
package app.media;

import android.content.Context;
import android.content.Intent;

public final class BroadcastSender {
    public static void send(Context context, Intent intent, String action) {
        context.sendBroadcast(intent.setAction(action));
    }
}

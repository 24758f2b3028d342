// Stand-in for the VR shell's launch receiver (the shell is the headset's host program, not part
// of this app): it keeps each launch that it is sent, in order.
package com.lorletix.vrshell;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ShellControlBroadcastReceiver extends BroadcastReceiver {
    public static final String LAUNCH = "com.lorletix.vrshell.intent.action.LAUNCH";
    public final List<Intent> launches = new CopyOnWriteArrayList<>();

    /**
     * Registers a shell on the context, as the headset has one running.
     */
    public static ShellControlBroadcastReceiver register(Context context) {
        ShellControlBroadcastReceiver shell = new ShellControlBroadcastReceiver();
        context.registerReceiver(shell, new IntentFilter(LAUNCH), Context.RECEIVER_EXPORTED);
        return shell;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        launches.add(intent);
    }
}

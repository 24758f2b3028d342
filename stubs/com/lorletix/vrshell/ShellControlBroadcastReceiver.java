// Stand-in for the VR shell (the headset's host program, not part of this app): its launch receiver
// keeps each launch that it is sent, in order, and it sends the modal-closed message.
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

    /**
     * The shell's message that the user closed the modal that shows the app.
     */
    public static void closeModal(Context context) {
        context.sendBroadcast(new Intent("com.lorletix.vrshell.privateipc.action.MODAL_CLOSED"));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        launches.add(intent);
    }
}

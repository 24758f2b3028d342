/*
 * Small helpers: one hands a value to a React callback, the others build toast notifications step
 * by step.
 */
package app.media;

import android.app.Notification;
import android.content.Context;

import com.facebook.react.bridge.Callback;

public final class BridgeUtils {
    public static void resolveCallback(Callback callback, Object value) {
        // The value becomes the callback's single argument.
        callback.invoke(value);
    }

    /**
     * A toast's builder: on the toast channel, with the title.
     */
    public static Notification.Builder createNotificationBuilder(Context context, String title) {
        // The channel constructor needs API 26 or later, and the notification shows only if that
        // channel already exists.
        return new Notification.Builder(context, NotificationHelper.CHANNEL_ID).setContentTitle(title);
    }

    /**
     * The system's vibration and lights; whether a toast sounds is the VR extender's to say.
     */
    public static void applyDefaults(Notification.Builder builder) {
        // The two flags are OR-ed into one mask; DEFAULT_SOUND is not part of it.
        builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
    }

    /**
     * A toast is low priority and goes away when it is tapped.
     */
    public static void applyFlags(Notification.Builder builder) {
        // Priority counts only below API 26; from 26 on, the channel's importance decides.
        builder.setPriority(Notification.PRIORITY_LOW).setAutoCancel(true);
    }
}

/*
 * Creates the one channel that every toast uses, at default importance, always under the same id.
 */
package app.media;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationHelper {
    /**
     * The channel that every toast is posted to.
     */
    public static final String CHANNEL_ID = "default_notification_channel";

    /**
     * Creates the toast channel under the given name; creating it again only renames it.
     */
    public static void createChannel(NotificationManager manager, Context context, String name) {
        // NotificationChannel and createNotificationChannel exist only on Android 8 and later.
        // Because the id is a constant, every call addresses the same channel.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT));
    }
}

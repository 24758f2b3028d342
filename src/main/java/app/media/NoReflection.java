/*
 * Sets a notification's content text through a direct builder call.
 */
package app.media;

import android.app.Notification;

public final class NoReflection {
    public static void setContentText(Notification.Builder builder, String text) {
        builder.setContentText(text);
    }
}

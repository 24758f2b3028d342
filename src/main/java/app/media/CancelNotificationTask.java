/*
 * A Runnable so the cancel can be scheduled; it removes only the notification with a null tag and
 * id -1.
 */
package app.media;

import android.app.NotificationManager;

/**
 * Takes down the account-linking toast, posted with id -1.
 */
public final class CancelNotificationTask implements Runnable {
    public final NotificationManager manager;

    public CancelNotificationTask(NotificationManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.cancel(null, -1);
    }
}

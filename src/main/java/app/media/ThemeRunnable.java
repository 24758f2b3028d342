/*
 * Sets the activity's theme when run; the theme takes effect only if it is set before the
 * activity's content view is made.
 */
package app.media;

import android.app.Activity;

/**
 * Gives a React screen its theme: no action bar, the screen draws all of the window.
 */
public final class ThemeRunnable implements Runnable {
    public final Activity activity;

    public ThemeRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setTheme(android.R.style.Theme_DeviceDefault_NoActionBar);
    }
}

/*
 * Reaches the WindowDecor that a ReactActivity holds; the cast throws ClassCastException for any
 * other kind of activity.
 */
package app.media;

import android.app.Activity;

import com.lorletix.react.ReactActivity;

/**
 * Finds the splash screen of a React screen.
 */
public final class WindowDecorHolder {
    public final WindowDecor decor;

    public WindowDecorHolder(Activity activity) {
        this.decor = ((ReactActivity) activity).splashHolder;
    }
}

/*
 * Pairs a React screen's activity with its splash state and an exit callback.
 */
package app.media;

import android.app.Activity;
import android.os.Build;

/**
 * A React screen's splash state. From Android 12 the platform shows the splash screen and the screen
 * is told when it is gone; before, the theme's window background is the splash.
 */
public final class ReactHostState {
    public final Activity activity;
    /**
     * Evaluated once when the object is made, so it is true on API 31 and above and never changes
     * afterwards.
     */
    public final boolean newLayout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;

    /**
     * Called with false once the splash screen is hidden.
     */
    public UnaryFunction onExit;

    public ReactHostState(Activity activity) {
        this.activity = activity;
    }
}

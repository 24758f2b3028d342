/*
 * Gives each activity passed in the same AppGlobals.reactHost as its hostHolder, so all screens
 * share one host.
 */
package app.media;

import com.lorletix.react.ReactActivity;

public final class ReactActivitySetup {
    /**
     * Hands the shared host to the screen.
     */
    public static void setup(ReactActivity activity) {
        activity.hostHolder = AppGlobals.reactHost;
    }
}

/*
 * One shared launcher: get and externalLauncher both return the same instance.
 */
package app.media;

import android.app.Activity;
import android.content.Intent;

/**
 * Launches intents that leave the app.
 */
public final class IntentLauncherRegistry {
    public static final IntentLauncherRegistry INSTANCE = new IntentLauncherRegistry();

    public static IntentLauncherRegistry get() {
        return INSTANCE;
    }

    public IntentLauncherRegistry externalLauncher() {
        return this;
    }

    public void launch(Activity activity, Intent intent) {
        // Throws ActivityNotFoundException when no app can handle the intent.
        activity.startActivity(intent);
    }
}

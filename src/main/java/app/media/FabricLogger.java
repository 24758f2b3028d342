/*
 * Writes a debug line tagged Fabric, message first, e.g. mounted: view.
 */
package app.media;

import android.util.Log;

public final class FabricLogger {
    public static void log(Object item, String message) {
        Log.d("Fabric", message + ": " + item);
    }
}

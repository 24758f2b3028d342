/*
 * Gives a new empty Bundle on every call, never a shared one.
 */
package app.media;

import android.os.Bundle;

public final class BundleUtils {
    public static Bundle newBundle() {
        return new Bundle();
    }
}

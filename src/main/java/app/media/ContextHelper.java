/*
 * Reads the Android context that a native module was created with.
 */
package app.media;

import android.content.Context;

public final class ContextHelper {
    public static Context getContext(BaseModule module) {
        return module.moduleContext.context;
    }
}

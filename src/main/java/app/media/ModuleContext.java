/*
 * The one object that every module factory in ModuleRegistry is given; it carries only the
 * context.
 */
package app.media;

import android.content.Context;

/**
 * What a native module is created with: the app's context.
 */
public final class ModuleContext {
    public final Context context;

    public ModuleContext(Context context) {
        this.context = context;
    }
}

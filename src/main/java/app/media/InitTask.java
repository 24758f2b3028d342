/*
 * Logs, when run, its kind and the simple class name of its context, e.g. init 10 of MainActivity.
 */
package app.media;

import android.content.Context;

/**
 * Work after the shared host exists, off the main thread: kind 11 for the application, kind 10 for
 * a screen. With no JavaScript to prepare, each notes that it ran.
 */
public final class InitTask implements Runnable {
    public final Context context;
    public final int kind;

    public InitTask(Context context, Object unused, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // getSimpleName drops the package, so two contexts of same-named classes log alike.
        Logger.log("ReactNative", "init " + kind + " of " + context.getClass().getSimpleName());
    }
}

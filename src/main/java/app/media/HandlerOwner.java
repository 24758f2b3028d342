package app.media;

import android.os.Handler;

/**
 * Holds the handler that a HandlerExecutor of a nonzero type posts to.
 */
public final class HandlerOwner {
    public final Handler handler;

    public HandlerOwner(Handler handler) {
        this.handler = handler;
    }
}

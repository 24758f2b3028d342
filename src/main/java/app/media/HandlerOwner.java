/*
 * The handler is fixed at construction, so all work goes to the same looper.
 */
package app.media;

import android.os.Handler;

/**
 * Something that owns a Handler on which its work is posted.
 */
public final class HandlerOwner {
    public final Handler handler;

    public HandlerOwner(Handler handler) {
        this.handler = handler;
    }
}

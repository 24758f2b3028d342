/*
 * Executor that posts each Runnable to an Android Handler. Type 0 uses the target itself as the
 * Handler, and any other type reads the handler field of a HandlerOwner target.
 */
package app.media;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final int type;
    public final Object target;

    public HandlerExecutor(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        (this.type != 0 ? ((HandlerOwner) this.target).handler : (Handler) this.target).post(runnable);
    }
}

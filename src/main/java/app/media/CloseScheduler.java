/*
 * Posts resources' close timeouts and remembers which are still pending.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Where the close timeouts of resources are posted and kept until they fire or are removed.
 */
public final class CloseScheduler {
    public static final CloseScheduler INSTANCE = new CloseScheduler();

    /**
     * Bound to the main looper, so everything posted here runs on the main thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Compared by identity unless an implementation overrides equals, so adding the same runnable
     * twice keeps one entry.
     */
    public static final Set<CloseTimeoutRunnable> pendingCloses = new HashSet<>();
}

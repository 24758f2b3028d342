/*
 * Static accessors for the two SurfaceContext fields; each throws NullPointerException if the
 * context is null.
 */
package app.media;

public final class SurfaceContexts {
    public static EventDispatcher eventDispatcherFor(SurfaceContext context) {
        return context.eventDispatcher;
    }

    public static int surfaceIdOf(SurfaceContext context) {
        return context.surfaceId;
    }
}

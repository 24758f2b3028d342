/*
 * Pairs a surface id with the EventDispatcher for that surface; both fields are mutable.
 */
package app.media;

/**
 * The surface that a view is shown on, and where its events go.
 */
public final class SurfaceContext {
    public int surfaceId;

    public EventDispatcher eventDispatcher;
}

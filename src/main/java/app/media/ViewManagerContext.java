/*
 * An empty type with no members that the video player view manager takes in its constructor.
 */
package app.media;

public final class ViewManagerContext {
}

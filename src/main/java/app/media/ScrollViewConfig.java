/*
 * An empty type that the scroll view managers take in their constructors; it carries no data.
 */
package app.media;

public final class ScrollViewConfig {
}

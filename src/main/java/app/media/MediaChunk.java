/*
 * Declares an empty class with no state or behavior.
 */
package app.media;

public final class MediaChunk {
}

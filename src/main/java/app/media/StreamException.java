/*
 * An IOException subtype with no message; the int constructor does nothing with its argument.
 */
package app.media;

import java.io.IOException;

public final class StreamException extends IOException {
    public StreamException() {}

    public StreamException(int ignored) {}
}

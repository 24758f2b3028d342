/*
 * An IOException subtype whose only constructor passes a message string to IOException.
 */
package app.media;

import java.io.IOException;

public final class MessageIOException extends IOException {
    public MessageIOException(String message) {
        super(message);
    }
}

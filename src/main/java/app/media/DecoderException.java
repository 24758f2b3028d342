/*
 * IOException subtype whose constructors set no message; the int passed to the second constructor
 * is ignored.
 */
package app.media;

import java.io.IOException;

public final class DecoderException extends IOException {
    public DecoderException() {}

    public DecoderException(int i) {}
}

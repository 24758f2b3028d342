/*
 * Holds a byte array by reference; the constructor stores it without copying.
 */
package app.media;

public final class ByteBlob {
    public final byte[] bytes;

    public ByteBlob(byte[] bytes) {
        this.bytes = bytes;
    }
}

/*
 * Owns the byte array until it is read: readByteArray hands over that very array and leaves the
 * buffer empty, so a second read gives zero bytes.
 */
package app.media;

/**
 * Bytes waiting to be read; reading takes them all.
 */
public final class Buffer {
    public byte[] data;
    public int size;

    public Buffer(byte[] data) {
        this.data = data;
        this.size = data.length;
    }

    public byte[] readByteArray() {
        byte[] bytes = this.data;
        this.data = new byte[0];
        this.size = 0;
        return bytes;
    }
}

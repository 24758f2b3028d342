/*
 * Decodes its bytes as UTF-8 on each call; malformed bytes become replacement characters rather
 * than an error.
 */
package app.media;

import java.nio.charset.StandardCharsets;

public final class BufferReader {
    public final byte[] bytes;

    public BufferReader(byte[] bytes) {
        this.bytes = bytes;
    }

    public String asString() {
        return new String(this.bytes, StandardCharsets.UTF_8);
    }
}

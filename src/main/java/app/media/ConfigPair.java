/*
 * Holds a StreamConfig and a StreamFormat. The constructor takes the format first but stores it in
 * second.
 */
package app.media;

public final class ConfigPair {
    public final StreamConfig first;

    public final StreamFormat second;

    public ConfigPair(StreamFormat streamFormat, StreamConfig streamConfig) {
        this.first = streamConfig;
        this.second = streamFormat;
    }
}

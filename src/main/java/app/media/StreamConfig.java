/*
 * An empty type with no fields or methods; its instances carry no data.
 */
package app.media;

public final class StreamConfig {
}

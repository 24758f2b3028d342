/*
 * A single shared instance; the class itself declares no keys.
 */
package app.media;

/**
 * The default keys of a marker.
 */
public final class MarkerKeys {
    public static final MarkerKeys INSTANCE = new MarkerKeys();
}

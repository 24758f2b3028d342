/*
 * A single shared instance; the class itself declares no settings.
 */
package app.media;

/**
 * The default settings of a marker.
 */
public final class MarkerConfig {
    public static final MarkerConfig INSTANCE = new MarkerConfig();
}
